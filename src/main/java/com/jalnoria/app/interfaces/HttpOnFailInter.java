/*
 * Callback run when an AfinalNetTask POST fails; it gets no error details.
 */
package com.jalnoria.app.interfaces;

public interface HttpOnFailInter {
    void httpOnFail();
}
