package com.altarel.media;

import java.awt.Component;

import javax.media.Control;
import javax.media.Player;

/**
* The RMTACControl class holds the Title, Author, Copyright and
* abstract of a clip for you to query in your player.
*/
public class RMTACControl implements Control
{
    /**
     * After the one-argument constructor all four strings are empty, never null. The five-argument
     * constructor and the setters store whatever they are given, including null.
     */
    protected String clipTitle;
    protected String clipAuthor;
    protected String clipCopyright;
    protected String clipAbstract;

    /**
     * The player is fixed at construction and has no setter.
     */
    private Player player;
    public Player getPlayer() { return player; }

	/**
	* constructor for the title, author, copyright control
	* @param		p	the player instance
	* @param		t	the clip title
	* @param		a	the clip author
	* @param		c	the clip copyright
	* @param		abs	the clip abstract
	*/
    public RMTACControl(Player p, String t, String a, String c, String abs)
    {
		// store references
		player = p;
		clipTitle = t;
		clipAuthor = a;
		clipCopyright = c;
		clipAbstract = abs;
    }

	/**
	* constructor for the title, author, copyright control, created without any
	* title, author, copyright, or abstract.
	*/
    public RMTACControl(Player p)
    {
        player = p;
        clipTitle = "";
        clipAuthor = "";
        clipCopyright = "";
        clipAbstract = "";
    }

    /*  JMF compliance methods follow  */

	/**
	* GetControlComponent; always returns null for this
	* Control implementation
	*/
    public Component getControlComponent()
    {
        // This control has no visual component, so JMF callers must accept a null component here.
        return null;
    }

	/**
	* SetTitle allows users to manually set the clip title
	* @param	t	new title
	*/
    public void setTitle(String t)
    {
		// Each setter replaces one field only and does not notify the player.
		clipTitle = t;
    }

	/**
	* GetTitle retrieves the clip title
	* @return 	stored title
	*/
    public String getTitle()
    {
        return clipTitle;
    }

	/**
	* SetAuthor allows users to manually set the clip author
	* @param	a	new author
	*/
    public void setAuthor(String a)
    {
		clipAuthor = a;
    }

	/**
	* GetAuthor allows users to query the clip author
	* @return	clip author
	*/
    public String getAuthor()
    {
		return clipAuthor;
    }

	/**
	* SetCopyright allows users to manually set the clip copyright
	* @param	c	copyright
	*/
    public void setCopyright(String c)
    {
		clipCopyright = c;
    }

	/**
	* GetCopyright allows users to query the clip copyright
	* @return	clip copyright
	*/
    public String getCopyright()
    {
        return clipCopyright;
    }

	/**
	* SetAbstract allows users to manually set the clip abstract
	* @param	a	new abstract
	*/
    public void setAbstract(String a)
    {
		clipAbstract = a;
    }

	/**
	* GetAbstract allows users to query the clip abstract
	* @return		clip abstract
	*/
    public String getAbstract()
    {
        return clipAbstract;
    }

}
