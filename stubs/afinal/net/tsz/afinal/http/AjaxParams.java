// Stand-in for afinal's net.tsz.afinal.http.AjaxParams (the library is served by no registry):
// the form fields of a FinalHttp.post, only the members this project calls.
package net.tsz.afinal.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /** Sets a form field; a null key or value is ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /** The fields in insertion order (read-only), used by FinalHttp to build the form body. */
    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }
}
