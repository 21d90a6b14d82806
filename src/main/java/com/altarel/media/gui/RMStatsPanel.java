/*
 * Lays out a fixed 468x347 statistics panel with absolute positions: a header with a logo and the
 * source URL, a bandwidth group and a packet-status group. paint draws the outlines of the two
 * groups from the bounds of two hidden canvases, captured once after layout, and adds an etched
 * separator under the header. updateStatistics refreshes the value labels with strings an
 * RMStatsControl has already formatted; the panel does no arithmetic of its own.
 */
package com.altarel.media.gui;

import com.altarel.media.RMPlayer;
import com.altarel.media.RMStatsControl;
import com.altarel.util.DebugOut;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;

/**
 * A user interface component to display real-time information about incoming 
 * data.
 * 
 * @see com.altarel.media.RMStatsControl
 * @see com.altarel.media.gui.RMStatsDialog
 */

public class RMStatsPanel extends Panel {
	private RMPlayer player;
	private static String kbps = " Kbps";
	
    /**
     * Hidden placeholder whose bounds mark the bandwidth group box; it draws nothing itself.
     */
    Canvas bwGroupBox;
    Label currentURL;
    Label label17;
    Label label18;
    Label label21;
    Label label22;
    Label label23;
    Label label24;
    Label label25;
    Label label26;
    Label label27;
    Label clipBandwidth;
    Label currentBandwidth;
    Label minBandwidth;
    Label maxBandwidth;
    Label avgBandwidth;
    Canvas psGroupBox;
    Label label1;
    Label label2;
    Label label3;
    Label label4;
    Label label5;
    Label label6;
    Label label7;
    Label label14;
    Label received;
    Label recovered;
    Label totalLostOrLate;
    Label unavailLast30;
    Label receivedTotal;
    Label lost;
    Label late;

    ICanvas logoCanvas;

	/**
	 * Copies of the placeholder canvases' bounds, taken in the constructor and read by every
	 * paint.
	 */
	private Rectangle				psGbRect;
	private Rectangle				gbRect;
	private boolean					initialized = false;

    /**
     * Create an instance of the panel.
     *
     * @param player The player to gather statistics from.
     */
    public RMStatsPanel(RMPlayer player) {
    	DebugOut.println("RMStatsPanel: constructor entered.");
		this.player = player;
    	// Must run first, because the bounds read next exist only after initComponents has placed
    	// the canvases.
    	initComponents();
    	gbRect = bwGroupBox.getBounds();
    	psGbRect = psGroupBox.getBounds();

		// Needs the player's source and its locator to be set; the label shows the locator in
		// external form.
		String url = player.getSource().getLocator().toExternalForm();
		currentURL.setText(url);

        logoCanvas.setImageSource(new MiscImages());
        logoCanvas.loadImage("rastill.gif");    

    	initialized = true;
    }
    
    /**
     * Update the statistics displayed.  This updates all displayed fields with the
     * values returned from the RMStatsControl.
     *
     * @param statsControl the RMStatsControl to use to gather statistics.
     */
    public void updateStatistics(RMStatsControl statsControl) {
		// Until the first call, the labels keep their placeholder text, such as 0Kbps.
		clipBandwidth.setText(statsControl.getClipBandwidthStr());
		currentBandwidth.setText(statsControl.getCurrBandwidthStr());
		minBandwidth.setText(statsControl.getMinBandwidthStr());
		maxBandwidth.setText(statsControl.getMaxBandwidthStr());
		avgBandwidth.setText(statsControl.getAvgBandwidthStr());
		received.setText(statsControl.getPacketsReceivedStr());
		recovered.setText(statsControl.getPacketsRecoveredStr());
		receivedTotal.setText(statsControl.getTotalPacketsReceivedStr());
		lost.setText(statsControl.getPacketsLostStr());
		late.setText(statsControl.getPacketsLateStr());
		totalLostOrLate.setText(statsControl.getTotalPacketsLostOrLateStr());
    }

    public void paint(Graphics g) {
    	// Etched separator across the full width, 90 pixels below the top inset. It is a sunken
    	// rectangle 3 pixels high, with a raised 1-pixel one inside it at +91. Both use the
    	// background colour so that draw3DRect shades them.
    	Rectangle r = new Rectangle(getInsets().left, getInsets().top+90, getBounds().width, 3);
		g.setColor(getBackground());
		g.draw3DRect(r.x, r.y, r.width, r.height, false);
		r = new Rectangle(getInsets().left, getInsets().top+91, getBounds().width, 1);
		g.draw3DRect(r.x, r.y, r.width, r.height, true);
		// Group-box frame: a raised outline on the saved bounds, then a sunken one shrunk by
		// grow(-1,-1) and moved back left by one pixel. With zero insets the bandwidth box is
		// drawn raised at (12,111,436,84), then sunken at (12,112,434,82).
		r = new Rectangle(gbRect);
		g.setColor(getBackground());
		g.draw3DRect(r.x, r.y, r.width, r.height, true);
		r.grow(-1,-1);
		g.draw3DRect(r.x-1, r.y, r.width, r.height, false);
		// The same two-step frame for the packet-status box, whose saved bounds are
		// (12,216,332,117) with zero insets.
		r = new Rectangle(psGbRect);
		g.setColor(getBackground());
		g.draw3DRect(r.x, r.y, r.width, r.height, true);
		r.grow(-1,-1);
		g.draw3DRect(r.x-1, r.y, r.width, r.height, false);
	}

    public void initComponents() {
		// Absolute layout: reshape places every child at fixed offsets from the insets, so moving
		// one control means editing its coordinates by hand.
		setLayout(null);
		// Sets the panel to 468x347 plus its insets, so getSize is meaningful before any layout
		// manager runs.
		resize(insets().left + insets().right + 468,insets().top + insets().bottom + 347);
		// Value labels use the 10-point plain font; the group titles use the 12-point bold one.
		Font ftRegSmall = new Font("Dialog", Font.PLAIN, 10);
		Font ftBoldSmall = new Font("Dialog", Font.BOLD, 12);

		clipBandwidth = new Label();
		clipBandwidth.setText("0Kbps");
		clipBandwidth.reshape(insets().left + 101,insets().top + 134,62,20);
		clipBandwidth.setFont(ftRegSmall);
		add(clipBandwidth);

		currentBandwidth = new Label();
		currentBandwidth.setText("0Kbps");
		currentBandwidth.reshape(insets().left + 101,insets().top + 167,62,20);
		currentBandwidth.setFont(ftRegSmall);
		add(currentBandwidth);

		minBandwidth = new Label();
		minBandwidth.setText("0Kbps");
		minBandwidth.reshape(insets().left + 244,insets().top + 134,62,20);
		minBandwidth.setFont(ftRegSmall);
		add(minBandwidth);

		maxBandwidth = new Label();
		maxBandwidth.setText("0Kbps");
		maxBandwidth.reshape(insets().left + 244,insets().top + 167,62,20);
		maxBandwidth.setFont(ftRegSmall);
		add(maxBandwidth);

		avgBandwidth = new Label();
		avgBandwidth.setText("0Kbps");
		avgBandwidth.reshape(insets().left + 375,insets().top + 134,62,20);
		avgBandwidth.setFont(ftRegSmall);
		add(avgBandwidth);

        // Logo area at the top left; the constructor loads its image after layout.
        logoCanvas = new ICanvas();
        logoCanvas.reshape(insets().left + 17,insets().top + 12,38,33);
		add(logoCanvas);

		// Hidden placeholder. The constructor copies its bounds into gbRect, and paint frames that
		// rectangle.
		bwGroupBox = new Canvas();
		bwGroupBox.hide();
		bwGroupBox.reshape(insets().left + 12,insets().top + 111,436,84);
		add(bwGroupBox);
		// Fixed header text to the right of the logo; updateStatistics never changes it.
		label17 = new Label("JMF Player for RealSystem G2");
		label17.reshape(insets().left + 88,insets().top + 10,181,20);
		label17.setFont(new Font("TimesRoman", Font.PLAIN, 12));
		add(label17);
		label18 = new Label("www.altarel.com",Label.LEFT);
		label18.reshape(insets().left + 88,insets().top + 27,181,20);
		label18.setFont(new Font("TimesRoman", Font.PLAIN, 12));
		add(label18);

		currentURL = new Label("<url>");
		currentURL.reshape(insets().left + 101,insets().top + 61,331,19);
		currentURL.setFont(ftRegSmall);
		add(currentURL);
		
		label21 = new Label("Encoded at:");
		label21.reshape(insets().left + 22,insets().top + 133,67,19);
		add(label21);
		
		label22 = new Label("Current:");
		label22.reshape(insets().left + 22,insets().top + 166,64,19);
		add(label22);
		
		// This title spans y 102 to 121, across the top edge of the box at y 111, so the frame
		// line is covered behind the title.
		label23 = new Label("Bandwidth",Label.CENTER);
		label23.reshape(insets().left + 21,insets().top + 102,73,19);
		label23.setFont(ftBoldSmall);
		add(label23);
		
		label24 = new Label("Minimum:");
		label24.reshape(insets().left + 176,insets().top + 133,66,19);
		add(label24);
		
		label25 = new Label("Maximum:");
		label25.reshape(insets().left + 176,insets().top + 167,66,19);
		add(label25);
		
		label26 = new Label("Average:");
		label26.reshape(insets().left + 319,insets().top + 134,54,19);
		add(label26);
		
		label27 = new Label("Current URL:");
		label27.reshape(insets().left + 22,insets().top + 62,73,19);
		add(label27);
		
		// Second placeholder, for the packet-status box; its bounds feed psGbRect.
		psGroupBox = new Canvas();
		psGroupBox.setVisible(false);
		psGroupBox.reshape(insets().left + 12,insets().top + 216,332,117);
		add(psGroupBox);
		
		// Overlaps the top of the box at y 216, the same way the Bandwidth title does.
		label1 = new Label("Packet Status",Label.CENTER);
		label1.reshape(insets().left + 21,insets().top + 208,94,19);
		label1.setFont(ftBoldSmall);
		add(label1);
		
		label2 = new Label("Received:");
		label2.reshape(insets().left + 28,insets().top + 229,64,19);
		add(label2);
		
		label3 = new Label("Recovered:");
		label3.reshape(insets().left + 28,insets().top + 250,64,19);
		add(label3);
		
		label4 = new Label("Total:");
		label4.reshape(insets().left + 29,insets().top + 271,39,19);
		add(label4);
		
		label5 = new Label("Lost:");
		label5.reshape(insets().left + 200,insets().top + 229,42,19);
		add(label5);
		
		label6 = new Label("Late:");
		label6.reshape(insets().left + 200,insets().top + 250,42,19);
		add(label6);
		
		label7 = new Label("Total:");
		label7.reshape(insets().left + 200,insets().top + 271,42,19);
		add(label7);
		
		// The right edges of received, recovered and receivedTotal all end at x 185 (90+95,
		// 104+81, 75+110), so right alignment stacks their numbers in one column.
		received = new Label("0 (0.00%)",Label.RIGHT);
		received.reshape(insets().left + 90,insets().top + 229,95,19);
		received.setFont(ftRegSmall);
		add(received);
		
		recovered = new Label("0 (0.00%)",Label.RIGHT);
		recovered.reshape(insets().left + 104,insets().top + 250,81,19);
		recovered.setFont(ftRegSmall);
		add(recovered);
		
		// The right-hand column ends at x 331 (237+94) for lost, late, the total and the 30-second
		// figure.
		totalLostOrLate = new Label("0 (0.00%)",Label.RIGHT);
		totalLostOrLate.reshape(insets().left + 237,insets().top + 270,94,19);
		totalLostOrLate.setFont(ftRegSmall);
		add(totalLostOrLate);
		
		label14 = new Label("Unavailable data in last 30 seconds:");
		label14.reshape(insets().left + 29,insets().top + 304,211,19);
		add(label14);
		
		unavailLast30 = new Label("0 (0.00%)",Label.RIGHT);
		unavailLast30.reshape(insets().left + 237,insets().top + 304,94,19);
		unavailLast30.setFont(ftRegSmall);
		add(unavailLast30);
		
		// Starts at 100.00%, while the other packet figures start at 0.00%.
		receivedTotal = new Label("0 (100.00%)",Label.RIGHT);
		receivedTotal.reshape(insets().left + 75,insets().top + 271,110,19);
		receivedTotal.setFont(ftRegSmall);
		add(receivedTotal);
		
		lost = new Label("0 (0.00%)",Label.RIGHT);
		lost.reshape(insets().left + 237,insets().top + 228,94,19);
		lost.setFont(ftRegSmall);
		add(lost);
		
		late = new Label("0 (0.00%)",Label.RIGHT);
		late.reshape(insets().left + 237,insets().top + 248,94,19);
		late.setFont(ftRegSmall);
		add(late);
	}
} // RMStatsPanel
