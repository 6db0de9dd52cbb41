/*
 * Search reply that wraps the handle with counts, documents and indexes.
 */
package com.seltenix.xmit.k2.para;

public class K2PISearchNewRes implements java.io.Serializable{
	public PISearchHandle _handle;
}
