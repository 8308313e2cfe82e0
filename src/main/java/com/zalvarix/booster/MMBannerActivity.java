/*
 * Base activity for banner screens. createMetaData builds a new map of fixed audience attributes
 * on every call, so a subclass can change the returned map without affecting later calls.
 */
package com.zalvarix.booster;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class MMBannerActivity extends Activity {

    protected Map<String, String> createMetaData() {
        Map<String, String> metaData = new HashMap<String, String>();
        // Every value is stored as a string, numbers included; for example, age is "45" and income
        // is "50000".
        metaData.put("age", "45");
        metaData.put("gender", "male");
        metaData.put("zip", "21224");
        metaData.put("marital", "single");
        metaData.put("orientation", "straight");
        metaData.put("ethnicity", "hispanic");
        metaData.put("income", "50000");
        metaData.put("children", "yes");
        metaData.put("politics", "other");
        metaData.put("keywords", "soccer");
        return metaData;
    }
}
