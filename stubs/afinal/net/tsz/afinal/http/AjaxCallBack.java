// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack (the library is served by no registry):
// the callbacks FinalHttp calls on the main thread; every method does nothing unless overridden.
package net.tsz.afinal.http;

/**
 * Lacks afinal's progress(boolean, int) rate setting.
 */
public abstract class AjaxCallBack<T> {
    /** Before the request is sent. */
    public void onStart() {
    }

    /** As a download progresses: count = total bytes (-1 if unknown), current = bytes so far. */
    public void onLoading(long count, long current) {
    }

    /** The response: the body text for post, the written file for download. */
    public void onSuccess(T t) {
    }

    /** errorNo is the HTTP status of an unsuccessful response, 0 when no response came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
