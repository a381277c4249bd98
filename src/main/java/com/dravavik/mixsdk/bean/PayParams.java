/*
 * Immutable order passed to pay. The price is in fen, so 600 is six yuan. The extension is the
 * game's own string; the paid test expects it back as the result.
 */
package com.dravavik.mixsdk.bean;

public class PayParams {
	// in fen
	private final int price;
	private final String extension;
	private final String productName;
	private final String productDesc;

	public PayParams(int price, String extension, String productName, String productDesc) {
		this.price = price;
		this.extension = extension;
		this.productName = productName;
		this.productDesc = productDesc;
	}

	public int getPrice() {
		return price;
	}

	public String getExtension() {
		return extension;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}
}
