package com.galnovex.emm.security;

/**
 * 数据加密接口  <br/>
 */

public interface UMEncrypt {

	/**
	 * 将字节数组进行加密处理<br/>
	 * 
	 * @param data 待加密的字节数组<br/>
	 * @return byte[] 返回加密后的数据字节数组对象<br/>
	 * @throws Exception<br/>
	 */
	public byte[] encode(byte[] data) throws Exception;

	/**
	 * 将加密的字节数组进行解密处理<br/>
	 * 
	 * @param data 待解密的字节数组<br/>
	 * @return byte[] 返回解密后的字节数组<br/>
	 * @throws Exception<br/>
	 */
	public byte[] decode(byte[] data) throws Exception;

	/**
	 * 将源字符串进行加密处理<br/>
	 * 
	 * @param src 要加密的字符串<br/>
	 * @return String 返回加密后的字符串<br/>
	 * @throws Exception<br/>
	 */
	public String encode(String src) throws Exception;

	/**
	 * 将加密的字符串进行解密处理<br/>
	 * 
	 * @param src 待解密的字符串<br/>
	 * @return String 返回解密后的字符串<br/>
	 * @throws Exception<br/>
	 */
	public String decode(String src) throws Exception;
}
