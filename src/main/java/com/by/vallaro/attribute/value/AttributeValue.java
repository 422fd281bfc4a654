package com.by.vallaro.attribute.value;

import com.by.vallaro.data.ParamsType;

/** A plain attribute value: a string, a boolean or a number as written. */
public class AttributeValue extends ParamsType {
    public AttributeValue(String value) {
        super(value);
    }
}
