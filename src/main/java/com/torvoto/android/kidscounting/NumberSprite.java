/*
 * Extends an AndEngine Sprite with a number, a missing flag and a stored x and y that the
 * constructor copies from the starting position.
 */
package com.torvoto.android.kidscounting;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class NumberSprite extends Sprite {

	boolean missingNumber;
	int num;
	/**
	 * xPos and yPos change only through their setters, so moving the sprite itself leaves them at
	 * the last stored values.
	 */
	float xPos,yPos;
	public float getxPos() {
		return xPos;
	}
	public void setxPos(float xPos) {
		this.xPos = xPos;
	}
	public float getyPos() {
		return yPos;
	}
	public void setyPos(float yPos) {
		this.yPos = yPos;
	}
	public boolean isMissingNumber() {
		return missingNumber;
	}
	public void setMissingNumber(boolean missingNumber) {
		this.missingNumber = missingNumber;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public NumberSprite(int num, boolean missing, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.num=num;
		missingNumber=missing;
		xPos=pX;
		yPos=pY;
	}

}
