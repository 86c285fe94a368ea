/*
 * Stand-in for MobSDK's operation callback (com.mob): told when MobSDK.submitPolicyGrantResult is done.
 */
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}
