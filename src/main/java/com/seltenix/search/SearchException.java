/*
 * Checked error raised when a search fails, carrying only a message.
 */
package com.seltenix.search;

public class SearchException extends Exception{
	public SearchException(String message){super(message);}
}
