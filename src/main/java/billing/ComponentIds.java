package billing;

/**
 * View ids of one complication slot of a face layout. Ids left 0 mean the slot has no such view;
 * tickIndex 1..4 marks a slot that the tick view draws at that corner, -1 a normal slot.
 */
public class ComponentIds {
    public int slotNumber;
    public int layoutId;
    public int textId;
    public int titleId;
    public int iconId;
    public int bigIconId;
    public int titleIconId;
    public int progressId;
    public int tickIndex;
}
