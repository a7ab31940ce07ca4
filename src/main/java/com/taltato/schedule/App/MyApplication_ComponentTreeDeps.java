/*
 * An empty final class with no members, fields or methods.
 */
package com.taltato.schedule.App;

public final class MyApplication_ComponentTreeDeps {
}
