/*
 * Error reported by the server, with a numeric code beside the message.
 */
package com.seltenix.xmit;

public class ServerException extends Exception{
	private int _code;

	public ServerException(int code,String message){super(message);_code=code;}
	public int getCode(){return _code;}
}
