/*
 * Pulls the payload out of a finished wearable result. A NodeListResult gives its node list; any
 * other result is cast to OperationResult and gives its single node.
 */
package util;

import com.google.android.gms.common.api.Result;

import results.ResultTasks;

import wearable.NodeListResult;
import wearable.OperationResult;

/**
 * Takes a wearable call's value out of its result. Kind 24: the node of a local-node call, or the
 * nodes of a connected-nodes call.
 */
public final class ResultMapper implements ResultTasks.Converter {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Result result) {
        if (result instanceof NodeListResult) {
            return ((NodeListResult) result).nodes;
        }
        // A result of any other type makes this cast throw ClassCastException.
        return ((OperationResult) result).node;
    }
}
