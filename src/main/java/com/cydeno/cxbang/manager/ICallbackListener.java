/*
 * Callback pair: onSuccess receives an IEntity result, onError receives an int code and message.
 */
package com.cydeno.cxbang.manager;

import com.cydeno.cxbang.model.IEntity;

public interface ICallbackListener {

    /**
     * success callback
     */
    public void onSuccess(IEntity entity);

    /**
     * error callback
     */
    public void onError(int code, String errorMsg);
}
