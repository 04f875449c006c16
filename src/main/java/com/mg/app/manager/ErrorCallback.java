/*
 * Abstract callback that receives an error message as a string.
 */
package com.mg.app.manager;

public abstract class ErrorCallback {

    public abstract void onError(String error);
}
