/*
 * Models one word or punctuation mark laid out on a page, with its position, size and page index
 * held in fields inherited from DrawArea. PageRenderer reads its text and its title and highlight
 * flags when drawing; selection and highlight color are stored here for other code.
 */
package com.ixlara.reader.model.draw;

import com.ixlara.reader.theme.ReaderUtils;

public class WordArea extends DrawArea
{
	
	protected String text;
	
	private float wordSize;
	private float wordHeight;
	
	public static final int WORD = 0;
	public static final int INTERPUNCTION = 1;
	/**
	 * 0表示文字，1表示标点符号
	 */
	protected int wordType = WORD;
	
	private int highLightColor;
	private boolean highLight;
	
	private boolean isTitle;
	
	private boolean selected;
	
	/**
	 * The text is assigned directly rather than through setText, so wordType stays WORD even for
	 * punctuation until setText is called.
	 */
	public WordArea(String text,float startX, float startY, float width, float  height, int pageIndex)
	{
		
		super();
		this.text = text;
		this.startX = startX;
		this.startY = startY;
		this.width = width;
		this.height = height;
		this.pageIndex = pageIndex;
	}

	public int getHighLightColor()
	{
		return highLightColor;
	}
	
	public String getText()
	{
		return text;
	}

	public float getWordSize()
	{
		return wordSize;
	}
	
	public int getWordType()
	{
		return wordType;
	}

	public boolean isHighLight()
	{
		return highLight;
	}
	
	public boolean isSelected()
	{
		return selected;
	}

	public boolean isTitle()
	{
		return isTitle;
	}

	public void setHighLight(boolean highLight)
	{
		this.highLight = highLight;
	}

	public void setHighLightColor(int highLightColor)
	{
		this.highLightColor = highLightColor;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setText(String text)
	{
		this.text = text;
		// The check only ever switches wordType to INTERPUNCTION; setting non-punctuation text
		// later leaves the previous type in place.
		if(ReaderUtils.isPunctuation(text))
		{
			wordType = INTERPUNCTION;
		}
	}

	public void setTitle(boolean isTitle)
	{
		this.isTitle = isTitle;
	}

	public void setWordSize(float wordSize)
	{
		this.wordSize = wordSize;
	}
	
	
	
}
