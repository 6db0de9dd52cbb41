/*
 * Tree views are enum views that add no methods of their own.
 */
package com.seltenix.parametric.view;

public interface TreeView extends EnumView{}
