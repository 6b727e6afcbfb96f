// Stand-in for the Mobile Ads SDK's debug menu (as the app names it): the menu a dialog belongs to; no ads, so it holds nothing.
package r5;

public final class DebugMenu {
}
