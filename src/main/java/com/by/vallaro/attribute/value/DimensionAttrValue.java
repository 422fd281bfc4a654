package com.by.vallaro.attribute.value;

import com.by.vallaro.data.ParamsType;

/** A dimension attribute: a number with its unit ("dp", "sp", "px"). */
public class DimensionAttrValue extends ParamsType {
    private final String unit;

    public DimensionAttrValue(String value, String unit) {
        super(value);
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }
}
