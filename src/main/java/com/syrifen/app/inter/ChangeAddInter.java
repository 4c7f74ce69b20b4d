/*
 * Callback with no arguments, changeAdd, that implementers run when they are notified.
 */
package com.syrifen.app.inter;

public interface ChangeAddInter {
    void changeAdd();
}
