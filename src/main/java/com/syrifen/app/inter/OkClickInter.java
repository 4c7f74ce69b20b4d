/*
 * Callback with no arguments, ok, that implementers run when they are notified.
 */
package com.syrifen.app.inter;

public interface OkClickInter {
    void ok();
}
