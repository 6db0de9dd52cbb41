/*
 * Minimal view contract: anything that reports a name.
 */
package com.seltenix.parametric.view;

public interface AbstractView{
	String getName();
}
