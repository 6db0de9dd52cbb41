/*
 * Sends each search as a serialized object over a new socket and returns the reply, rethrowing it
 * if the reply is a ServerException.
 */
package com.seltenix.xmit.k2.para;

import com.seltenix.xmit.ServerException;

import java.io.*;
import java.net.Socket;

public class PIService{
	private String _host;
	private int _port;

	public PIService(String host,int port){_host=host;_port=port;}

	public K2PISearchNewRes search(K2PISearchNewArg arg)throws IOException,ServerException{
		try(Socket s=new Socket(_host,_port)){
			// The request is written and flushed before the input stream is built, since the
			// ObjectInputStream constructor blocks until the peer's stream header arrives.
			ObjectOutputStream out=new ObjectOutputStream(s.getOutputStream());
			out.writeObject(arg);
			out.flush();
			Object res=new ObjectInputStream(s.getInputStream()).readObject();
			if(res instanceof ServerException)throw (ServerException)res;
			return (K2PISearchNewRes)res;
		}catch(ClassNotFoundException e){throw new IOException(e);}
	}
}
