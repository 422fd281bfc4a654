// Stands in for the push SDK pipeline's data model: what a stage hands to the next one. The app
// reads no member of it.
package com.bytedance.common.model;

public class DataModel {
}
