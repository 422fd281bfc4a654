/*
 * Holds a rectangle as four float bounds in normalized units, filled from a JSON string by
 * extractFields and read back through the four getters. Every method first asks __fixer_ly06__ and
 * uses its non-null result in place of its own body.
 */
package com.ss.android.videoshop.effect;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import com.ss.android.videoshop.utils.FloatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalizedRect {
    private static volatile IFixer __fixer_ly06__;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public float getMinX() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("getMinX", "()F", this, new Object[0]);
            if(r != null) return (float) r.value;
        }
        return this.minX;
    }

    // Reads the bounds from JSON, each clamped to [0, 1]
    public void extractFields(String jsonText) throws JSONException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("extractFields", "(Ljava/lang/String;)V", this, new Object[]{jsonText});
            if(r != null) return;
        }
        // Throws JSONException for malformed text, and getDouble throws for a missing or
        // non-numeric key. The fields are assigned in order, so a failure on max_y leaves minX,
        // maxX and minY already updated.
        JSONObject json = new JSONObject(jsonText);
        // Each double is narrowed to float before clamping. Min and max are stored as read, with
        // no check that min stays below max.
        this.minX = FloatUtils.clamp((float) json.getDouble("min_x"), 0.0F, 1.0F);
        this.maxX = FloatUtils.clamp((float) json.getDouble("max_x"), 0.0F, 1.0F);
        this.minY = FloatUtils.clamp((float) json.getDouble("min_y"), 0.0F, 1.0F);
        this.maxY = FloatUtils.clamp((float) json.getDouble("max_y"), 0.0F, 1.0F);
    }

    public float getMaxX() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("getMaxX", "()F", this, new Object[0]);
            if(r != null) return (float) r.value;
        }
        return this.maxX;
    }

    public float getMinY() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("getMinY", "()F", this, new Object[0]);
            if(r != null) return (float) r.value;
        }
        return this.minY;
    }

    public float getMaxY() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r = fixer.fix("getMaxY", "()F", this, new Object[0]);
            if(r != null) return (float) r.value;
        }
        return this.maxY;
    }
}
