/*
 * Empty serializable type, carried as a field of search requests.
 */
package com.seltenix.recommend;

public class AdaptiveRanker implements java.io.Serializable{}
