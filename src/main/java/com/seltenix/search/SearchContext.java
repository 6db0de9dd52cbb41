/*
 * Server host and port for new connections, plus a verbose flag that starts false.
 */
package com.seltenix.search;

public class SearchContext{
	private String _host;
	private int _port;
	private boolean _verbose;

	public SearchContext(String host,int port){_host=host;_port=port;}
	public String getHost(){return _host;}
	public int getPort(){return _port;}
	public void setVerbose(boolean verbose){_verbose=verbose;}
	public boolean isVerbose(){return _verbose;}
}
