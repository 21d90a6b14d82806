package com.altarel.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

public class RMTACChangedEvent
    extends ControllerEvent
{
    public String getTitle()
    {
        return titleStr;
    }
    /**
     * Each string starts empty, but the constructor overwrites all four, so a null argument leaves
     * a null here.
     */
    private String        titleStr = "";

    public String getAuthor()
    {
        return authorStr;
    }
    private String        authorStr = "";

    public String getCopyright()
    {
        return copyrightStr;
    }
    private String        copyrightStr = "";

    public String getAbstract()
    {
        return abstractStr;
    }
    private String        abstractStr = "";

    /**
     * Arguments are stored exactly as given, without any null checks.
     */
    public RMTACChangedEvent(Controller from, String title, String author, String copyright, String abstrakt)
    {
            super(from);
            this.titleStr = title;
            this.authorStr = author;
            this.copyrightStr = copyright;
            this.abstractStr = abstrakt;
  }

}
