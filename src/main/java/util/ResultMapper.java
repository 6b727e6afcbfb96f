package util;

import com.google.android.gms.common.api.j_2;

import results.ResultTasks;

import wearable.OperationResult;

/** Takes a wearable call's value out of its result. Kind 24: the node of a local-node call. */
public final class ResultMapper implements ResultTasks.Converter {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(j_2 result) {
        return ((OperationResult) result).node;
    }
}
