/*
 * ServiceCenterDialog calls itemClick with the index of the tapped row, then closes.
 */
package com.syrifen.app.inter;

/**服务中心监听
 *
 */
public interface ServiceInter {
	public void itemClick(int position);
}
