/*
 * A ParametricException subtype that carries only a message.
 */
package com.seltenix.parametric;

public class ParametricIOException extends ParametricException{
	public ParametricIOException(String message){super(message);}
}
