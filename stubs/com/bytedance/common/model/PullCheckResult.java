// Stands in for the push SDK's pull check result: the type a failed pull check is reported as
// (the code that fills one in is left out).
package com.bytedance.common.model;

public class PullCheckResult {
}
