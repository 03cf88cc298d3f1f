/*
 * Fills in list rows for LottoInfo results, one freshly inflated lottos_row view per item. getView
 * first tags the row with its item, then hides every ball slot and option group and resets the
 * text colours. It then splits the hyphen-separated numbers string and uses the element count and
 * the item's lottoId to choose which slots appear and which ball drawable each one gets. After
 * that it fills or hides, in turn, the bonus-option line, the jackpot, the winner notes, a
 * two-block extra draw and the upcoming jackpot. The context, the cached inflater and the item
 * list from the constructor are the only state kept between calls.
 */
package com.ixtetix.results;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter over a raw ArrayList whose elements are LottoInfo objects or null. The same list is
 * handed to ArrayAdapter, which counts rows from it, and is also kept here so getView can index it
 * directly.
 */
public class ResultsAdapter extends ArrayAdapter {

	/**
	 * Supplies the package name and resources for every drawable and colour lookup that getView
	 * makes.
	 */
	private Context context;
	/**
	 * Fetched once in the constructor; every row is inflated through it.
	 */
	private final LayoutInflater inflater;
	/**
	 * The same list object given to super; getView casts each element to LottoInfo, so every
	 * non-null element must be a LottoInfo.
	 */
	private ArrayList items;

	/**
	 * Stores the context, the inflater obtained from it and the item list. Passing the same list
	 * to ArrayAdapter keeps the adapter's row count and getView's indexing on one set of items.
	 */
	public ResultsAdapter(Context context, int textViewResourceId,
			ArrayList items) {
		super(context, textViewResourceId, items);
		
		this.context = context;

	    // Cache the LayoutInflater to avoid asking for a new one each time.
	    inflater = (LayoutInflater) context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    this.items = items;
	}

	/**
	 * Builds the row for one position. The steps must run in this order: the numbers section may
	 * set extraNumbers, which the option section then reads. The card and place-label styles also
	 * read back the text that the fill step has just written into the slots.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Create a new view for each row that is requested
		View rowView = inflater.inflate(R.layout.lottos_row, null);
		// position indexes the field list directly, and a position past its end throws
		// IndexOutOfBoundsException.
		LottoInfo i = (LottoInfo) items.get(position);

		// A null element returns the inflated row as it is, with the layout's default text and
		// visibility.
		if (i == null)
			return rowView;
		
		// Passed as defPackage to every getIdentifier lookup of a "ball" drawable below.
		String appName = context.getPackageName();

		// The row's LottoInfo becomes the tag of three containers, so code holding any of those
		// views, such as a click listener, can read the item back with getTag(). Any container
		// missing from the layout is skipped.
		LinearLayout layoutWinningNumbers = (LinearLayout)rowView.findViewById(R.id.layoutWinningNumbers);
		if (layoutWinningNumbers != null)
			layoutWinningNumbers.setTag(i);
			
		LinearLayout layoutNextDrawing = (LinearLayout)rowView.findViewById(R.id.layoutNextDrawing);
		if (layoutNextDrawing != null)
			layoutNextDrawing.setTag(i);

		RelativeLayout layoutTitle = (RelativeLayout)rowView.findViewById(R.id.layoutTitle);
		if (layoutTitle != null)
			layoutTitle.setTag(i);
		
		// name must be non-null here; it is shown upper-cased, so "daily draw" reads "DAILY DRAW".
		TextView lottoName = (TextView) rowView.findViewById(R.id.lottoName);
		if (lottoName != null && i != null)
			lottoName.setText(i.name.toUpperCase());
		
		// The date text is shown as given, and the view's tag carries the lottoId string rather
		// than the whole item.
		TextView drawDate = (TextView) rowView.findViewById(R.id.drawDate);
		if (drawDate != null && i != null) {
			drawDate.setText(i.drawDate);
			drawDate.setTag(i.lottoId);
		}
		
		// None of the slot lookups from here on is null-checked before use, so lottos_row must
		// define number1 to number22 and every option id.
		TextView number1 = (TextView) rowView.findViewById(R.id.number1);
		TextView number2 = (TextView) rowView.findViewById(R.id.number2);
		TextView number3 = (TextView) rowView.findViewById(R.id.number3);
		TextView number4 = (TextView) rowView.findViewById(R.id.number4);
		TextView number5 = (TextView) rowView.findViewById(R.id.number5);
		TextView number6 = (TextView) rowView.findViewById(R.id.number6);

		TextView number7 = (TextView) rowView.findViewById(R.id.number7);
		TextView number8 = (TextView) rowView.findViewById(R.id.number8);
		TextView number9 = (TextView) rowView.findViewById(R.id.number9);
		TextView number10 = (TextView) rowView.findViewById(R.id.number10);
		TextView number11 = (TextView) rowView.findViewById(R.id.number11);
		TextView number12 = (TextView) rowView.findViewById(R.id.number12);

		TextView number13 = (TextView) rowView.findViewById(R.id.number13);
		TextView number14 = (TextView) rowView.findViewById(R.id.number14);
		TextView number15 = (TextView) rowView.findViewById(R.id.number15);
		TextView number16 = (TextView) rowView.findViewById(R.id.number16);
		TextView number17 = (TextView) rowView.findViewById(R.id.number17);
		TextView number18 = (TextView) rowView.findViewById(R.id.number18);

		TextView number19 = (TextView) rowView.findViewById(R.id.number19);
		TextView number20 = (TextView) rowView.findViewById(R.id.number20);
		TextView number21 = (TextView) rowView.findViewById(R.id.number21);
		TextView number22 = (TextView) rowView.findViewById(R.id.number22);
		
		// Starts from a single visible group: group 1 is shown and groups 2 and 3 are gone. Each
		// count branch below re-shows the groups it needs.
		RelativeLayout relativeLayoutNumbers1 = (RelativeLayout)rowView.findViewById(R.id.RelativeLayoutNumbers1);
		relativeLayoutNumbers1.setVisibility(View.VISIBLE);
		RelativeLayout relativeLayoutNumbers2 = (RelativeLayout)rowView.findViewById(R.id.RelativeLayoutNumbers2);
		relativeLayoutNumbers2.setVisibility(View.GONE);
		RelativeLayout relativeLayoutNumbers3 = (RelativeLayout)rowView.findViewById(R.id.RelativeLayoutNumbers3);
		relativeLayoutNumbers3.setVisibility(View.GONE);

		// Every ball slot starts hidden with the regular text colour. A slot appears only if a
		// branch below makes it visible, and only the extra-number and special-case code changes
		// its colour again.
		number1.setVisibility(View.GONE);
		number1.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number2.setVisibility(View.GONE);
		number2.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number3.setVisibility(View.GONE);
		number3.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number4.setVisibility(View.GONE);
		number4.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number5.setVisibility(View.GONE);
		number5.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number6.setVisibility(View.GONE);
		number6.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number7.setVisibility(View.GONE);
		number7.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number8.setVisibility(View.GONE);
		number8.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number9.setVisibility(View.GONE);
		number9.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number10.setVisibility(View.GONE);
		number10.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number11.setVisibility(View.GONE);
		number11.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number12.setVisibility(View.GONE);
		number12.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number13.setVisibility(View.GONE);
		number13.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number14.setVisibility(View.GONE);
		number14.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number15.setVisibility(View.GONE);
		number15.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number16.setVisibility(View.GONE);
		number16.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number17.setVisibility(View.GONE);
		number17.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number18.setVisibility(View.GONE);
		number18.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number19.setVisibility(View.GONE);
		number19.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number20.setVisibility(View.GONE);
		number20.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number21.setVisibility(View.GONE);
		number21.setTextColor(context.getResources().getColor(R.color.appTextColor));
		number22.setVisibility(View.GONE);
		number22.setTextColor(context.getResources().getColor(R.color.appTextColor));
		
		// The bonus-option group and its seven balls start hidden. Only a recognised label
		// followed by values turns them on.
		RelativeLayout relativeLayoutNumberOption = (RelativeLayout)rowView.findViewById(R.id.RelativeLayoutNumberOption);
		relativeLayoutNumberOption.setVisibility(View.GONE);
		TextView numberOption1 = (TextView) rowView.findViewById(R.id.numberOption1);
		TextView numberOption2 = (TextView) rowView.findViewById(R.id.numberOption2);
		TextView numberOption3 = (TextView) rowView.findViewById(R.id.numberOption3);
		TextView numberOption4 = (TextView) rowView.findViewById(R.id.numberOption4);
		TextView numberOption5 = (TextView) rowView.findViewById(R.id.numberOption5);
		TextView numberOption6 = (TextView) rowView.findViewById(R.id.numberOption6);
		TextView numberOption7 = (TextView) rowView.findViewById(R.id.numberOption7);
		numberOption1.setVisibility(View.GONE);
		numberOption2.setVisibility(View.GONE);
		numberOption3.setVisibility(View.GONE);
		numberOption4.setVisibility(View.GONE);
		numberOption5.setVisibility(View.GONE);
		numberOption6.setVisibility(View.GONE);
		numberOption7.setVisibility(View.GONE);
		
		// The X and Y groups hold the two blocks of numbers parsed from extraInfo. They are shown
		// only for lottoId "14" when that text has the expected five-line shape.
		RelativeLayout relativeLayoutNumberOptionX = (RelativeLayout)rowView.findViewById(R.id.RelativeLayoutNumberOptionX);
		relativeLayoutNumberOptionX.setVisibility(View.GONE);
		TextView numberOptionX0 = (TextView) rowView.findViewById(R.id.numberOptionX0);
		TextView numberOptionX1 = (TextView) rowView.findViewById(R.id.numberOptionX1);
		TextView numberOptionX2 = (TextView) rowView.findViewById(R.id.numberOptionX2);
		TextView numberOptionX3 = (TextView) rowView.findViewById(R.id.numberOptionX3);
		TextView numberOptionX4 = (TextView) rowView.findViewById(R.id.numberOptionX4);
		TextView numberOptionX5 = (TextView) rowView.findViewById(R.id.numberOptionX5);
		TextView numberOptionX6 = (TextView) rowView.findViewById(R.id.numberOptionX6);
		TextView numberOptionX7 = (TextView) rowView.findViewById(R.id.numberOptionX7);
		numberOptionX0.setVisibility(View.GONE);
		numberOptionX1.setVisibility(View.GONE);
		numberOptionX2.setVisibility(View.GONE);
		numberOptionX3.setVisibility(View.GONE);
		numberOptionX4.setVisibility(View.GONE);
		numberOptionX5.setVisibility(View.GONE);
		numberOptionX6.setVisibility(View.GONE);
		numberOptionX7.setVisibility(View.GONE);

		RelativeLayout relativeLayoutNumberOptionY = (RelativeLayout)rowView.findViewById(R.id.RelativeLayoutNumberOptionY);
		relativeLayoutNumberOptionY.setVisibility(View.GONE);
		TextView numberOptionY0 = (TextView) rowView.findViewById(R.id.numberOptionY0);
		TextView numberOptionY1 = (TextView) rowView.findViewById(R.id.numberOptionY1);
		TextView numberOptionY2 = (TextView) rowView.findViewById(R.id.numberOptionY2);
		TextView numberOptionY3 = (TextView) rowView.findViewById(R.id.numberOptionY3);
		TextView numberOptionY4 = (TextView) rowView.findViewById(R.id.numberOptionY4);
		TextView numberOptionY5 = (TextView) rowView.findViewById(R.id.numberOptionY5);
		TextView numberOptionY6 = (TextView) rowView.findViewById(R.id.numberOptionY6);
		TextView numberOptionY7 = (TextView) rowView.findViewById(R.id.numberOptionY7);
		numberOptionY0.setVisibility(View.GONE);
		numberOptionY1.setVisibility(View.GONE);
		numberOptionY2.setVisibility(View.GONE);
		numberOptionY3.setVisibility(View.GONE);
		numberOptionY4.setVisibility(View.GONE);
		numberOptionY5.setVisibility(View.GONE);
		numberOptionY6.setVisibility(View.GONE);
		numberOptionY7.setVisibility(View.GONE);
		
		// Set only when the split gives exactly six numbers and the extra number is usable. It is
		// read later when choosing the numberOption text, so this section must run first.
		String extraNumbers = null;
		// A null numbers string skips all ball handling and leaves group 1 visible but with every
		// slot hidden.
		if (i.numbers != null) {
			// Splits on "-", so "3-17-22-41-50" gives five elements. An empty string gives one
			// empty element, so size is never 0. Trailing empty parts are dropped, so "1-2-"
			// counts as 2.
			String items[] = i.numbers.split("-");
			Integer size = items.length;
	
			// Sizes 22, 20, 12, 11, 10, 9 and 8 have fixed slot layouts. Every other size falls to
			// the last branch, which fills at most six slots.
			if (size == 22) {
				// Three groups are shown. The first group gets a 2px top padding and the last a
				// 2px bottom padding, with no padding between groups, so the stack looks like one
				// block.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 0);
				relativeLayoutNumbers3.setVisibility(View.VISIBLE);
				relativeLayoutNumbers3.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number4.setVisibility(View.VISIBLE);
				number5.setVisibility(View.VISIBLE);
				number6.setVisibility(View.VISIBLE);
				number7.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number11.setVisibility(View.VISIBLE);
				number12.setVisibility(View.VISIBLE);
				number13.setVisibility(View.VISIBLE);
				number14.setVisibility(View.VISIBLE);
				number15.setVisibility(View.VISIBLE);
				number16.setVisibility(View.VISIBLE);
				number17.setVisibility(View.VISIBLE);
				number18.setVisibility(View.VISIBLE);
				number19.setVisibility(View.VISIBLE);
				number20.setVisibility(View.VISIBLE);
				number21.setVisibility(View.VISIBLE);
				number22.setVisibility(View.VISIBLE);
				// Each ball's background is the drawable named "ball" plus ballColor, so ballColor
				// "3" resolves ball3. getIdentifier returns 0 when no such drawable exists, and a
				// 0 resource leaves the slot without a background.
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				// With 22 values each items[k] goes to slot k+1, so every slot is filled.
				number1.setText(items[0]);
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number4.setText(items[3]);
				number5.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number5.setText(items[4]);
				number6.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number6.setText(items[5]);
				number7.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number7.setText(items[6]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[7]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number9.setText(items[8]);
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[9]);
				number11.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number11.setText(items[10]);
				number12.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number12.setText(items[11]);
				number13.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number13.setText(items[12]);
				number14.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number14.setText(items[13]);
				number15.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number15.setText(items[14]);
				number16.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number16.setText(items[15]);
				number17.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number17.setText(items[16]);
				number18.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number18.setText(items[17]);
				number19.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number19.setText(items[18]);
				number20.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number20.setText(items[19]);
				number21.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number21.setText(items[20]);
				number22.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number22.setText(items[21]);
	
			} else if (size == 20) {
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 0);
				relativeLayoutNumbers3.setVisibility(View.VISIBLE);
				relativeLayoutNumbers3.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number4.setVisibility(View.VISIBLE);
				number5.setVisibility(View.VISIBLE);
				number6.setVisibility(View.VISIBLE);
				number7.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number11.setVisibility(View.VISIBLE);
				number12.setVisibility(View.VISIBLE);
				number13.setVisibility(View.VISIBLE);
				// Slots 14 and 15 stay hidden with 20 values. From here on items[k] goes to slot
				// k+3, so items[13] lands in number16 and items[19] in number22.
				number16.setVisibility(View.VISIBLE);
				number17.setVisibility(View.VISIBLE);
				number18.setVisibility(View.VISIBLE);
				number19.setVisibility(View.VISIBLE);
				number20.setVisibility(View.VISIBLE);
				number21.setVisibility(View.VISIBLE);
				number22.setVisibility(View.VISIBLE);
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number1.setText(items[0]);
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number4.setText(items[3]);
				number5.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number5.setText(items[4]);
				number6.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number6.setText(items[5]);
				number7.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number7.setText(items[6]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[7]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number9.setText(items[8]);
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[9]);
				number11.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number11.setText(items[10]);
				number12.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number12.setText(items[11]);
				number13.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number13.setText(items[12]);
				number16.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number16.setText(items[13]);
				number17.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number17.setText(items[14]);
				number18.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number18.setText(items[15]);
				number19.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number19.setText(items[16]);
				number20.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number20.setText(items[17]);
				number21.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number21.setText(items[18]);
				number22.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number22.setText(items[19]);
	
			} else if (size == 12) {
				// Twelve values use two groups. Slot 7 is skipped, so items[0] to items[5] fill
				// slots 1–6 and items[6] to items[11] fill slots 8–13. Group 2 carries the bottom
				// padding.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number4.setVisibility(View.VISIBLE);
				number5.setVisibility(View.VISIBLE);
				number6.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number11.setVisibility(View.VISIBLE);
				number12.setVisibility(View.VISIBLE);
				number13.setVisibility(View.VISIBLE);
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number1.setText(items[0]);
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number4.setText(items[3]);
				number5.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number5.setText(items[4]);
				number6.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number6.setText(items[5]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[6]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number9.setText(items[7]);
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[8]);
				number11.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number11.setText(items[9]);
				number12.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number12.setText(items[10]);
				number13.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number13.setText(items[11]);
	
			} else if (size == 11) {
				// Eleven values follow the twelve-value pattern minus the last slot: six values in
				// slots 1–6 and five in slots 8–12.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number4.setVisibility(View.VISIBLE);
				number5.setVisibility(View.VISIBLE);
				number6.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number11.setVisibility(View.VISIBLE);
				number12.setVisibility(View.VISIBLE);
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number1.setText(items[0]);
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number4.setText(items[3]);
				number5.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number5.setText(items[4]);
				number6.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number6.setText(items[5]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[6]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number9.setText(items[7]);
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[8]);
				number11.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number11.setText(items[9]);
				number12.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number12.setText(items[10]);
	
			} else if (size == 10) {
				// Ten values split five and five, into slots 1–5 and 8–12, with slots 6 and 7
				// hidden.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number4.setVisibility(View.VISIBLE);
				number5.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number11.setVisibility(View.VISIBLE);
				number12.setVisibility(View.VISIBLE);
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number1.setText(items[0]);
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number4.setText(items[3]);
				number5.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number5.setText(items[4]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[5]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number9.setText(items[6]);
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[7]);
				number11.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number11.setText(items[8]);
				number12.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number12.setText(items[9]);
	
			} else if (size == 9) {
				// Nine values split five and four, into slots 1–5 and 8–11.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number4.setVisibility(View.VISIBLE);
				number5.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number11.setVisibility(View.VISIBLE);
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number1.setText(items[0]);
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number4.setText(items[3]);
				number5.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number5.setText(items[4]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[5]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number9.setText(items[6]);
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[7]);
				number11.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number11.setText(items[8]);
	
			} else if (size == 8 && i.lottoId.contentEquals("215")) {
				// For lottoId "215", eight values are laid out as three groups of three using
				// slots 1–3, 8–10 and 16–18. That is nine slots for eight values, so one slot
				// shows an empty ball.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 0);
				relativeLayoutNumbers3.setVisibility(View.VISIBLE);
				relativeLayoutNumbers3.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number16.setVisibility(View.VISIBLE);
				number17.setVisibility(View.VISIBLE);
				number18.setVisibility(View.VISIBLE);
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number1.setText(items[0]);
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[3]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				// Slot 9 keeps its ball background but gets empty text. As a result items[3] sits
				// in slot 8, items[4] in slot 10, and items[5] to items[7] in slots 16–18.
				number9.setText("");
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[4]);
				number16.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number16.setText(items[5]);
				number17.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number17.setText(items[6]);
				number18.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number18.setText(items[7]);
	
			} else if (size == 8) {
				// Any other eight-value result splits four and four, into slots 1–4 and 8–11,
				// across two groups.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 0);
				relativeLayoutNumbers2.setVisibility(View.VISIBLE);
				relativeLayoutNumbers2.setPadding(2, 0, 2, 2);
	
				number1.setVisibility(View.VISIBLE);
				number2.setVisibility(View.VISIBLE);
				number3.setVisibility(View.VISIBLE);
				number4.setVisibility(View.VISIBLE);
				number8.setVisibility(View.VISIBLE);
				number9.setVisibility(View.VISIBLE);
				number10.setVisibility(View.VISIBLE);
				number11.setVisibility(View.VISIBLE);
				number1.setText(items[0]);
				number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number2.setText(items[1]);
				number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number3.setText(items[2]);
				number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number4.setText(items[3]);
				number8.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number8.setText(items[4]);
				number9.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number9.setText(items[5]);
				number10.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number10.setText(items[6]);
				number11.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
				number11.setText(items[7]);
	
			} else {
				// Fallback for sizes with no fixed layout (1–7, 13–19, 21 and above). It uses one
				// group with padding on all four sides.
				relativeLayoutNumbers1.setPadding(2, 2, 2, 2);
				
				// Each guard shows one more slot, up to six. Size 3 fills slots 1–3, and for size
				// 7 or more only items[0] to items[5] appear.
				if (size > 0) {
					number1.setVisibility(View.VISIBLE);
					number1.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
					number1.setText(items[0]);
				}
	
				if (size > 1) {
					number2.setVisibility(View.VISIBLE);
					number2.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
					number2.setText(items[1]);
				}
	
				if (size > 2) {
					number3.setVisibility(View.VISIBLE);
					number3.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
					number3.setText(items[2]);
				}
	
				if (size > 3) {
					number4.setVisibility(View.VISIBLE);
					number4.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
					number4.setText(items[3]);
				}
	
				if (size > 4) {
					number5.setVisibility(View.VISIBLE);
					number5.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
					number5.setText(items[4]);
				}
	
				if (size > 5) {
					number6.setVisibility(View.VISIBLE);
					number6.setBackgroundResource(context.getResources().getIdentifier("ball"+i.ballColor, "drawable", appName));
					number6.setText(items[5]);
				}
	
				// An extra number is used only when it is non-empty and not "0"; extraNumber must
				// be non-null on this path. Where it goes depends on how many main numbers there
				// are.
				if ((i.extraNumber.length() > 0) && !i.extraNumber.contentEquals("0")) {
					if (size == 5) {
						number6.setVisibility(View.VISIBLE);
						// With five main numbers, the extra number takes slot 6, right after them.
						// Its drawable comes from extraBallColor, except for lottoId "273", which
						// always uses ball6.
						number6.setBackgroundResource(context.getResources().getIdentifier("ball"+(i.lottoId.contentEquals("273") ? "6" : i.extraBallColor), "drawable", appName));
						// Light text is used when extraBallColor is "1", and the regular text
						// colour otherwise.
						number6.setTextColor(!i.extraBallColor.equals("1") ? context.getResources().getColor(R.color.appTextColor) : context.getResources().getColor(R.color.appLightTextColor));
						number6.setText(i.extraNumber);
					} else if (size == 4) {
						// With four main numbers, the extra number goes in slot 5. The colour
						// rules are the same, with no lottoId override.
						number5.setVisibility(View.VISIBLE);
						number5.setBackgroundResource(context.getResources().getIdentifier("ball"+(i.extraBallColor), "drawable", appName));
						number5.setTextColor(!i.extraBallColor.equals("1") ? context.getResources().getColor(R.color.appTextColor) : context.getResources().getColor(R.color.appLightTextColor));
						number5.setText(i.extraNumber);
					} else if (size == 6) {
						// With six main numbers all six slots are full, so the extra number
						// becomes text instead: label "BONUS" and extra "12" give "BONUS: 12". A
						// usable second extra adds two spaces and "label: number", for example
						// "BONUS: 12  MULT: 3". The second extra number must be non-null here.
						extraNumbers = i.extraLabel + ": " + i.extraNumber;
						if (i.secondExtraNumber.length() > 0 && !i.secondExtraNumber.contentEquals("0"))
							extraNumbers += "  " + i.secondExtraLabel + ": " + i.secondExtraNumber;
					}
				}
	
				// lottoId "97" or "169" restyles the first two slots with ball1 and light text.
				// This runs after the generic colouring, so it overrides ballColor for those two
				// slots.
				if (i.lottoId.contentEquals("97") || i.lottoId.contentEquals("169")) {
					number1.setBackgroundResource(context.getResources().getIdentifier("ball"+"1", "drawable", appName));
					number1.setTextColor(context.getResources().getColor(R.color.appLightTextColor));
					number2.setBackgroundResource(context.getResources().getIdentifier("ball"+"1", "drawable", appName));
					number2.setTextColor(context.getResources().getColor(R.color.appLightTextColor));
					
				} else if (i.numbers.equals(i.numberOption) && (i.numbers.contains("H") || i.numbers.contains("D") || i.numbers.contains("S") || i.numbers.contains("C"))) {
					// Playing cards: show the suit symbols instead of balls
					number1.setBackgroundResource(0);
					// The card style applies when numbers and numberOption hold the same text and
					// that text contains H, D, S or C. Slots 1–5 lose the ball drawable and size
					// to their text. Text ending in D or H turns red, so "10H" becomes a red
					// "10♥", while "KS" becomes "K♠" in the regular colour.
					ViewGroup.LayoutParams params1 = number1.getLayoutParams();
					params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number1.setLayoutParams(params1);
					
					// The value is read back from the slot itself, so it is whatever the fallback
					// fill step wrote there for this item.
					String value = number1.getText().toString(); 
					if (value.endsWith("D") || value.endsWith("H"))
						number1.setTextColor(Color.RED);
					// replace acts on every occurrence, so any D, C, H or S in the text becomes a
					// symbol, not just the last character.
					number1.setText(value.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠"));
					
					number2.setBackgroundResource(0);
					ViewGroup.LayoutParams params2 = number2.getLayoutParams();
					params2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number2.setLayoutParams(params2);
					
					value = number2.getText().toString(); 
					if (value.endsWith("D") || value.endsWith("H"))
						number2.setTextColor(Color.RED);
					number2.setText(value.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠"));

					number3.setBackgroundResource(0);
					ViewGroup.LayoutParams params3 = number3.getLayoutParams();
					params3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number3.setLayoutParams(params3);
					
					value = number3.getText().toString(); 
					if (value.endsWith("D") || value.endsWith("H"))
						number3.setTextColor(Color.RED);
					number3.setText(value.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠"));
					
					number4.setBackgroundResource(0);
					ViewGroup.LayoutParams params4 = number4.getLayoutParams();
					params4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number4.setLayoutParams(params4);
					
					value = number4.getText().toString(); 
					if (value.endsWith("D") || value.endsWith("H"))
						number4.setTextColor(Color.RED);
					number4.setText(value.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠"));
					
					number5.setBackgroundResource(0);
					ViewGroup.LayoutParams params5 = number5.getLayoutParams();
					params5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number5.setLayoutParams(params5);
					
					value = number5.getText().toString(); 
					if (value.endsWith("D") || value.endsWith("H"))
						number5.setTextColor(Color.RED);
					number5.setText(value.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠"));
					
				} else if (i.lottoId.contentEquals("198")) {
					// For lottoId "198", slots 1–3 drop the ball drawable, size to their content
					// and get place labels. A value of 7 in slot 2 becomes a small grey
					// superscript "2nd:" followed by 7.
					number1.setBackgroundResource(0);
					ViewGroup.LayoutParams params1 = number1.getLayoutParams();
					params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number1.setLayoutParams(params1);
					number1.setTextSize(20);
					// Html.fromHtml turns the markup into styled text. The slot's current text is
					// appended after the label, which is why this step has to follow the fill
					// step.
					number1.setText(Html.fromHtml("<font color=\"#999999\"><small><sup>1st:</sup></small></font> " + number1.getText().toString()));
					
					number2.setBackgroundResource(0);
					ViewGroup.LayoutParams params2 = number2.getLayoutParams();
					params2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number2.setLayoutParams(params2);
					number2.setTextSize(20);
					// The leading &nbsp; adds a non-breaking space before the label, keeping it
					// apart from the previous slot.
					number2.setText(Html.fromHtml("&nbsp; <font color=\"#999999\"><small><sup>2nd:</sup></small></font> " + number2.getText().toString()));
					
					number3.setBackgroundResource(0);
					ViewGroup.LayoutParams params3 = number3.getLayoutParams();
					params3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					number3.setLayoutParams(params3);
					number3.setTextSize(20);
					number3.setText(Html.fromHtml("&nbsp; <font color=\"#999999\"><small><sup>3rd:</sup></small></font> " + number3.getText().toString()));

					// setTextSize has no effect while auto-sizing is enabled. Auto-sizing is
					// therefore switched off first, and the 20sp size is applied again afterwards.
					number1.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
					number1.setTextSize(20);
					number2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
					number2.setTextSize(20);
					number3.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
					number3.setTextSize(20);
					
				} else {
					// Restore the regular ball size, taken from number22
					ViewGroup.LayoutParams params1 = number1.getLayoutParams();
					// In this branch number22 is only hidden and recoloured, so its params still
					// hold the size from the inflated layout. Slots 1–6 copy that width and
					// height.
					ViewGroup.LayoutParams params2 = number22.getLayoutParams();
					params1.height = params2.height;
					params1.width = params2.width;
					number1.setLayoutParams(params1);

					ViewGroup.LayoutParams params3 = number2.getLayoutParams();
					params3.height = params2.height;
					params3.width = params2.width;
					number2.setLayoutParams(params3);

					ViewGroup.LayoutParams params4 = number3.getLayoutParams();
					params4.height = params2.height;
					params4.width = params2.width;
					number3.setLayoutParams(params4);

					ViewGroup.LayoutParams params5 = number4.getLayoutParams();
					params5.height = params2.height;
					params5.width = params2.width;
					number4.setLayoutParams(params5);

					ViewGroup.LayoutParams params6 = number5.getLayoutParams();
					params6.height = params2.height;
					params6.width = params2.width;
					number5.setLayoutParams(params6);

					ViewGroup.LayoutParams params7 = number6.getLayoutParams();
					params7.height = params2.height;
					params7.width = params2.width;
					number6.setLayoutParams(params7);
				}
			}
		}

		// Get the game or event from numberOption
		TextView numberOption = (TextView) rowView.findViewById(R.id.numberOption);
		// For lottoId "5", the extra-number text, when it was built, replaces numberOption as the
		// source for this section.
		String numberOptionString = i.lottoId.contentEquals("5") && extraNumbers != null ? extraNumbers : i.numberOption;

		// A null view or null source skips this branch; the branches below then handle
		// extra-number text or hide the line.
		if (numberOption != null && numberOptionString != null) {
			// Find the game or event type
			String items[] = numberOptionString.split(":");
			Integer size = items.length;
			// Only these exact, case-sensitive labels become balls, and only when text follows the
			// colon. "bonus:5" and "BONUS :5" do not match.
			if (size == 2 && (items[0].contentEquals("BONUS DRAW") || items[0].contentEquals("DOUBLE DRAW") || items[0].contentEquals("BULLSEYE") || items[0].contentEquals("BONUS BALL") || items[0].contentEquals("BONUS") || items[0].contentEquals("EXTRA SHOT") || items[0].contentEquals("+PLUS") || items[0].contentEquals("PLUS") || items[0].contentEquals("SUPERBALL") || items[0].contentEquals("WILD BALL") || items[0].contentEquals("FIREBALL") || items[0].contentEquals("DOUBLE PLAY")) && (items[1].length() > 0)) {

				// Now get the number options for the game or event
				String nops[] = items[1].trim().split("-");
				Integer sized = nops.length;

				// Several values use ball0 with black text, while a single value (sized 1) uses
				// ball1 with white text. lottoId "286" overrides both cases with ball4 and black
				// text.
				String theBallColor = "0";
				int theForeColor = Color.BLACK;
				if (sized <= 1) {
					theBallColor = "1";
					theForeColor = Color.WHITE;
				}
				 
				if (i.lottoId.contentEquals("286")) {
					theBallColor = "4";
					theForeColor = Color.BLACK;
				}
				
				// Only the label goes into numberOption, at 13sp; the values go into the option
				// ball slots.
				numberOption.setTextSize(13);
				numberOption.setText(items[0]);

				relativeLayoutNumberOption.setVisibility(View.VISIBLE);
				relativeLayoutNumberOption.setPadding(2, 2, 2, 2);

				// Up to seven option balls are filled in order, and any value after the seventh is
				// not shown.
				if (sized > 0) {
					numberOption1.setVisibility(View.VISIBLE);
					numberOption1.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
					numberOption1.setText(nops[0]);
					numberOption1.setTextColor(theForeColor);
				}

				if (sized > 1) {
					numberOption2.setVisibility(View.VISIBLE);
					numberOption2.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
					numberOption2.setText(nops[1]);
					numberOption2.setTextColor(theForeColor);
				}

				if (sized > 2) {
					numberOption3.setVisibility(View.VISIBLE);
					numberOption3.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
					numberOption3.setText(nops[2]);
					numberOption3.setTextColor(theForeColor);
				}

				if (sized > 3) {
					numberOption4.setVisibility(View.VISIBLE);
					numberOption4.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
					numberOption4.setText(nops[3]);
					numberOption4.setTextColor(theForeColor);
				}

				if (sized > 4) {
					numberOption5.setVisibility(View.VISIBLE);
					numberOption5.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
					numberOption5.setText(nops[4]);
					numberOption5.setTextColor(theForeColor);
				}

				if (sized > 5) {
					numberOption6.setVisibility(View.VISIBLE);
					numberOption6.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
					numberOption6.setText(nops[5]);
					numberOption6.setTextColor(theForeColor);
				}

				if (sized > 6) {
					numberOption7.setVisibility(View.VISIBLE);
					numberOption7.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
					numberOption7.setText(nops[6]);
					numberOption7.setTextColor(theForeColor);
				}

			} else {
				// Text that is not a recognised label-plus-values pair is shown as the item's own
				// numberOption field.
				numberOption.setText(i.numberOption);
			}
			
			numberOption.setVisibility(View.VISIBLE);
		} else if (numberOption != null && extraNumbers != null) {
			// Reached when the option source is null but six numbers produced extra-number text,
			// so that text is shown on its own.
			numberOption.setText(extraNumbers);
			numberOption.setVisibility(View.VISIBLE);
		} else if (numberOption != null) {
			// With neither source, the option line is cleared and removed from the layout.
			numberOption.setText("");
			numberOption.setVisibility(View.GONE);
		}

		TextView jackpot = (TextView) rowView.findViewById(R.id.jackpot);
		// The jackpot and, when present, the cash value are joined with " / ", so "40M" and "22M"
		// give "40M / 22M". A null jackpot hides the line even when a cash value exists.
		if (jackpot != null && i.jackpot != null) {
			String jackpotCash = i.jackpot;
			if (i.cashValue != null)
				jackpotCash += " / " + i.cashValue;
			jackpot.setText(jackpotCash);
			jackpot.setVisibility(View.VISIBLE);
		} else if (jackpot != null) {
			jackpot.setText("");
			jackpot.setVisibility(View.GONE);
		}

		TextView winnerInfo = (TextView) rowView.findViewById(R.id.winnerInfo);
		if (winnerInfo != null) {
			// winnerInfo and winnerInfo2 are used only when they contain non-whitespace. Each one
			// after the first starts on a new line, so a blank first value leaves no leading
			// newline.
			String winnerInfoText = "";
			if (i.winnerInfo != null && i.winnerInfo.trim().length() > 0)
				winnerInfoText = i.winnerInfo;
			if (i.winnerInfo2 != null && i.winnerInfo2.trim().length() > 0) {
				if (winnerInfoText.length() > 0)
					winnerInfoText += "\n";
				winnerInfoText += i.winnerInfo2;
			}
			// For lottoId "14", extraInfo is never added to the winner text. It is shown only as
			// the two ball blocks below, and is dropped when it lacks that shape.
			if (i.extraInfo != null && i.lottoId.contentEquals("14")) {
				String items[] = i.extraInfo.split("\n");
				if (items.length == 5 && items[1].contains("MILLION 1") && items[3].contains("MILLION 2")) {
					relativeLayoutNumberOptionX.setVisibility(View.VISIBLE);
					relativeLayoutNumberOptionY.setVisibility(View.VISIBLE);

					// The leading newline in the first label puts a blank line above the first
					// block.
					numberOptionX0.setText("\nLOTTO MILLION 1");
					numberOptionX0.setVisibility(View.VISIBLE);
					numberOptionY0.setText("LOTTO MILLION 2");
					numberOptionY0.setVisibility(View.VISIBLE);

					// As with the option balls, each block shows up to seven values using ball0
					// and black text. The ball colour here is fixed, not taken from the item.
					String x[] = items[2].trim().split("-");
					Integer sized = x.length;
					String theBallColor = "0";

					relativeLayoutNumberOptionX.setPadding(2, 2, 2, 2);

					if (sized > 0) {
						numberOptionX1.setVisibility(View.VISIBLE);
						numberOptionX1.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionX1.setText(x[0]);
						numberOptionX1.setTextColor(Color.BLACK);
					}

					if (sized > 1) {
						numberOptionX2.setVisibility(View.VISIBLE);
						numberOptionX2.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionX2.setText(x[1]);
						numberOptionX2.setTextColor(Color.BLACK);
					}

					if (sized > 2) {
						numberOptionX3.setVisibility(View.VISIBLE);
						numberOptionX3.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionX3.setText(x[2]);
						numberOptionX3.setTextColor(Color.BLACK);
					}

					if (sized > 3) {
						numberOptionX4.setVisibility(View.VISIBLE);
						numberOptionX4.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionX4.setText(x[3]);
						numberOptionX4.setTextColor(Color.BLACK);
					}

					if (sized > 4) {
						numberOptionX5.setVisibility(View.VISIBLE);
						numberOptionX5.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionX5.setText(x[4]);
						numberOptionX5.setTextColor(Color.BLACK);
					}

					if (sized > 5) {
						numberOptionX6.setVisibility(View.VISIBLE);
						numberOptionX6.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionX6.setText(x[5]);
						numberOptionX6.setTextColor(Color.BLACK);
					}

					if (sized > 6) {
						numberOptionX7.setVisibility(View.VISIBLE);
						numberOptionX7.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionX7.setText(x[6]);
						numberOptionX7.setTextColor(Color.BLACK);
					}

					String y[] = items[4].trim().split("-");
					sized = y.length;
					relativeLayoutNumberOptionY.setPadding(2, 2, 2, 2);

					if (sized > 0) {
						numberOptionY1.setVisibility(View.VISIBLE);
						numberOptionY1.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionY1.setText(y[0]);
						numberOptionY1.setTextColor(Color.BLACK);
					}

					if (sized > 1) {
						numberOptionY2.setVisibility(View.VISIBLE);
						numberOptionY2.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionY2.setText(y[1]);
						numberOptionY2.setTextColor(Color.BLACK);
					}

					if (sized > 2) {
						numberOptionY3.setVisibility(View.VISIBLE);
						numberOptionY3.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionY3.setText(y[2]);
						numberOptionY3.setTextColor(Color.BLACK);
					}

					if (sized > 3) {
						numberOptionY4.setVisibility(View.VISIBLE);
						numberOptionY4.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionY4.setText(y[3]);
						numberOptionY4.setTextColor(Color.BLACK);
					}

					if (sized > 4) {
						numberOptionY5.setVisibility(View.VISIBLE);
						numberOptionY5.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionY5.setText(y[4]);
						numberOptionY5.setTextColor(Color.BLACK);
					}

					if (sized > 5) {
						numberOptionY6.setVisibility(View.VISIBLE);
						numberOptionY6.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionY6.setText(y[5]);
						numberOptionY6.setTextColor(Color.BLACK);
					}

					if (sized > 6) {
						numberOptionY7.setVisibility(View.VISIBLE);
						numberOptionY7.setBackgroundResource(context.getResources().getIdentifier("ball"+theBallColor, "drawable", appName));
						numberOptionY7.setText(y[6]);
						numberOptionY7.setTextColor(Color.BLACK);
					}
				}
			} else if (i.extraInfo != null && i.extraInfo.trim().length() > 0) {
				// For every lottoId other than "14", non-blank extraInfo is added as a further
				// line of winner text.
				if (winnerInfoText.length() > 0)
					winnerInfoText += "\n";
				winnerInfoText += i.extraInfo;
			}

			// When the combined text is empty, the winner line is removed from the layout instead
			// of showing blank.
			if (winnerInfoText.length() > 0) {
				winnerInfo.setText(winnerInfoText);
				winnerInfo.setVisibility(View.VISIBLE);
			} else {
				winnerInfo.setText("");
				winnerInfo.setVisibility(View.GONE);
			}
		}

		// labelJackpot is used without its own null check, so the layout must provide it wherever
		// currentJackpot exists.
		TextView currentJackpot = (TextView) rowView.findViewById(R.id.currentJackpot);
		TextView labelJackpot = (TextView) rowView.findViewById(R.id.labelJackpot);
		// The upcoming jackpot is shown unless it is null or the literal "N/A". When a cash value
		// exists, the label switches to the jackpot-and-cash string and the value reads like "50M
		// / 30M".
		if (currentJackpot != null && i.currentJackpot != null && !i.currentJackpot.equals("N/A")) {
			String currentJackpotCash = i.currentJackpot;
			if (i.currentJackpotCash != null) {
				labelJackpot.setText(R.string.label_sectionJackpotCash);
				currentJackpotCash += " / " + i.currentJackpotCash;
			} else {
				labelJackpot.setText(R.string.label_sectionJackpot);
			}
			currentJackpot.setVisibility(View.VISIBLE);
			labelJackpot.setVisibility(View.VISIBLE);
			currentJackpot.setText(currentJackpotCash);
		} else if (currentJackpot != null || i.currentJackpot.equals("N/A")) {
			// Otherwise the value is cleared, and both it and its label are removed from the
			// layout.
			currentJackpot.setText("");
			currentJackpot.setVisibility(View.GONE);
			labelJackpot.setVisibility(View.GONE);
		}
	    
	    TextView nextDrawing = (TextView) rowView.findViewById(R.id.nextDrawing);
	    if (nextDrawing != null) {
	    	// Like drawDate, this text carries the lottoId string in its tag.
	    	nextDrawing.setText(i.nextDrawing);
	    	nextDrawing.setTag(i.lottoId);
	    }
 
		// The same fresh view is returned for every non-null item once all its sections have been
		// filled.
		return rowView;
	}

}
