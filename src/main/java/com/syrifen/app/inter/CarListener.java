/*
 * Callback with no arguments, change, that implementers run when they are notified.
 */
package com.syrifen.app.inter;

public interface CarListener {
	void change();
}
