/*
 * The host activity implements this; ShopCarFragment calls change(0) from its go-shopping button.
 */
package com.syrifen.app.inter;

public interface IndexListener {
	void change(int position);
}
