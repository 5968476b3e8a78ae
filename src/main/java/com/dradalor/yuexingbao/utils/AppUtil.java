package com.dradalor.yuexingbao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

public class AppUtil {

	private static final String CipherMode = "AES/CBC/PKCS5Padding";


	public static String getkeyStr(String iv) {
		return iv.substring(16, 32);
	}
	
	public static String getivStr(String iv) {
		return iv.substring(0, 8) + iv.substring(iv.length() - 8, iv.length());
	}
	
	public static String getAppInfo(String iv) {
		String brand = Build.MODEL + "|" + Build.VERSION.SDK + "|" + Build.VERSION.RELEASE;
		String mobileInfos = encrypt(brand, getkeyStr(iv).toLowerCase(), getivStr(iv).toLowerCase());
		
		try {
			return URLEncoder.encode(mobileInfos, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mobileInfos;
	}
	
	public static String getManufacturer() {
	    return new StringBuffer(Build.MANUFACTURER).append(":").append(Build.BRAND).toString();
	}
	
	public static String getMobileInfo(Context context) {
		StringBuffer mobileInfos = new StringBuffer("{");
		
		mobileInfos
		.append("\"brand\":\"" + getManufacturer() + "\"")
		.append(",\"pinfo\":" + getPackageList(context))
		.append("}");
		
		return mobileInfos.toString();
	}

	public static String getPackageList(Context context) {
		PackageManager pm = context.getPackageManager();
		StringBuffer packageA = new StringBuffer("[");
		for(int uid=1000;  uid<19999 ; uid++){
			String[] packages = pm.getPackagesForUid(uid);
			if (packages!=null && packages.length>0){
				for(String name :packages){
					try {
						PackageInfo packageInfo=pm.getPackageInfo(name, 0);
						if (packageInfo!=null) {
								packageA.append("{\"name\":\""+pm.getApplicationLabel(pm.getApplicationInfo(packageInfo.packageName,PackageManager.GET_META_DATA)).toString()+"\",\"pkg\":\""+packageInfo.packageName+"\",\"vcode\":\""+packageInfo.versionCode+"\",\"vname\":\""+packageInfo.versionName+"\"},");
						} else {
							break;
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		if (packageA.length()>1) {
			packageA.deleteCharAt(packageA.length()-1);
			packageA.append("]");
		}
		
		return packageA.toString();
	}

	public static String encrypt(byte[] buff, String key, String iv) {
		try {
			SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
			IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
			Cipher cipher = Cipher.getInstance(CipherMode);
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
			byte[] encryptedData = cipher.doFinal(buff);
			return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

    // Not implemented; always returns null.
    public static byte[] encryptBYTE(byte[] encrypted, int i) {
        return null;
    }

    public static String encrypt(String content, String key, String iv) {
		byte[] buff = null;
		try {
			buff = content.getBytes("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypt(buff, key, iv);
	}

	public static byte[] decrypt(byte[] buff, String key, String iv) {
	    try {
		SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
		IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
		Cipher cipher = Cipher.getInstance(CipherMode);
		cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
		return cipher.doFinal(buff);
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    return null;
	}

	public static String decrypt(String buff, String key, String iv) {
		
		byte[] encrypted = null;
		try {
		    encrypted = Base64.decode(buff, Base64.NO_WRAP);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		byte[] original = decrypt(encrypted, key, iv);

		if(original == null) {
		    return null;
		}
		
		String originalString = null;
		try {
		    originalString = new String(original, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		    e.printStackTrace();
		}
	        return originalString;
	}

	private static String encodeStr(String s,String key){
		if (s == null || s.length() < 1)
			return "";
		double r = 92 + Math.random() % 26 + 1;
		char p = (char)r;
		byte[] pk=key.getBytes();
		for (int i = 0; i < pk.length; i++)
			pk[i] ^= p;
		byte[] plain = s.getBytes();
		byte[] cipher = new byte[1 + plain.length];
		cipher[0] = (byte)p;
		for (int i = 0,pi = 0; i < plain.length; i++, pi++) {
			if (pi >= pk.length) {
				pi = 0;
			}
			cipher[1 + i] = (byte)(plain[i] ^ pk[pi]);
		}
		return new String(cipher);
	}

	public static void main(String[] args){
		String s="";
		s=encodeStr("","");
			System.out.println("encodeStr="+s);
	}
}
