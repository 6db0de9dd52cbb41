/*
 * Checked error of the parametric layer, raised for example when views are refreshed before any
 * search.
 */
package com.seltenix.parametric;

public class ParametricException extends Exception{
	public ParametricException(String message){super(message);}
}
