/*
 * Callback run when an AfinalNetTask POST starts, before any result.
 */
package com.jalnoria.app.interfaces;

public interface HttpOnStartInter {
    void httpOnStart();
}
