package com.by.vallaro.attribute.value;

import com.by.vallaro.data.ParamsType;

/**
 * A colour attribute: a resource id in decimal with its resource type ("color"), or a literal
 * colour ("#RRGGBB").
 */
public class ColorAttrValue extends ParamsType {
    private final String type;

    public ColorAttrValue(String value, String type) {
        super(value);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
