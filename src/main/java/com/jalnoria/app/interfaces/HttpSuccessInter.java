/*
 * Callback given the response body text when an AfinalNetTask POST succeeds.
 */
package com.jalnoria.app.interfaces;

public interface HttpSuccessInter {
    void httpOnSuccess(String t);
}
