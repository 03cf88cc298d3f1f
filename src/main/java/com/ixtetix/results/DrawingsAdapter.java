/*
 * Builds one list row for each lottery draw result. getView inflates a fresh drawings_row layout,
 * fetches the DrawResult at the position and hides every ball slot. It then splits the
 * hyphen-joined numbers string and shows the values in a set of slots chosen by how many values
 * there are. After the balls it fills the option line, the jackpot line and the winner-info text,
 * and the LottoInfo config decides ball drawables, labels and several lottoId special cases.
 * Nested catch blocks each catch any Throwable, so a failure part-way through returns the row as
 * filled so far instead of crashing the list.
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
 * Adapter over a raw ArrayList whose elements are cast to DrawResult one at a time in getView. All
 * per-game choices come from the single LottoInfo given at construction, so one adapter instance
 * renders every row for one game.
 */
public class DrawingsAdapter extends ArrayAdapter {

    /**
     * Obtained once from the context's layout-inflater system service and reused for every row
     * that getView inflates.
     */
    private final LayoutInflater inflater;
    /**
     * The same list object that is handed to the superclass. getView indexes it directly, so every
     * element must be a DrawResult; any other element makes the cast fail and that row stays
     * empty.
     */
    private ArrayList items;
    /**
     * config supplies everything that varies by game here: ball drawables (ballColor, extraBallColor),
     * lottoId for the special cases, and the bonus and secondary labels.
     */
    private LottoInfo config;
    /**
     * Preference helper built from the adapter's context when the adapter is created.
     */
    private LottoPreferences helper;
    /**
     * Used for every resource lookup in getView: drawable ids by name, the package name for those
     * lookups, and text colours.
     */
    private Context context;


    /**
     * textViewResourceId is passed only to the superclass. getView always inflates
     * R.layout.drawings_row itself, so that id does not shape the rows built here. objects and
     * config are stored as references, and later changes to them show up when rows are next drawn.
     */
    public DrawingsAdapter(Context context, int textViewResourceId, ArrayList objects, LottoInfo config) {

        // The superclass constructor has to run first so that the ArrayAdapter knows the context
        // and the list that back getCount and getItem.
        super(context, textViewResourceId, objects);

        this.context = context;
        // Context.LAYOUT_INFLATER_SERVICE returns a LayoutInflater bound to this context, so
        // inflated rows pick up its theme and resources.
        inflater = ( LayoutInflater )context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.items = objects;
        this.config = config;
        this.helper = new LottoPreferences(context);

    }


    /**
     * Returns a fully built row for the draw at position. The steps are: inflate, fetch and tag
     * the DrawResult, reset all slots, lay out the main numbers by count, apply per-game styling,
     * and then fill the option, jackpot and winner-info lines. convertView is never filled in. It
     * is returned only when the outermost try fails, for example when inflation itself throws.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        try {

            // Every call inflates a new row and does not recycle convertView. The reset steps
            // below therefore always start from the XML defaults, and no state from an earlier
            // draw can carry over.
            View rowView = inflater.inflate(R.layout.drawings_row, null);
            // Stays null when the position check fails, in which case the freshly inflated row is
            // returned without any data.
            DrawResult drawResult = null;
            try {
                // Any exception from get or from the DrawResult cast is caught just below, and the
                // empty inflated row is returned so the list can still draw something at this
                // position.
                if (position <= items.size()) {
                    drawResult = (DrawResult) items.get(position);
                }
            }
            catch(Throwable th) { return rowView; }

            // With no DrawResult the row is returned exactly as inflated, with none of the resets
            // or data below applied.
            if (drawResult != null) {

                LinearLayout layoutWinningNumbers;
                RelativeLayout layoutTitle;
                // Tagging both layouts with the DrawResult lets any code holding one of these
                // views recover the draw through getTag. If either lookup throws, the bare row is
                // returned before any text is filled.
                try {
                    layoutWinningNumbers = rowView.findViewById(R.id.layoutWinningNumbers);
                    if (layoutWinningNumbers != null) {
                        layoutWinningNumbers.setTag(drawResult);
                    }
                    layoutTitle = rowView.findViewById(R.id.layoutTitle);
                    if (layoutTitle != null) {
                        layoutTitle.setTag( drawResult );
                    }
                }
                catch(Throwable e) { return rowView; }

                // Everything from here down to the matching catch runs as one unit. An exception
                // anywhere inside stops the remaining steps silently, and the row keeps whatever
                // was already set.
                try {
                    // drawDate is shown as stored, without any formatting. The null check means a
                    // layout without this id simply skips the date.
                    TextView drawDate = (TextView)rowView.findViewById(R.id.drawDate);
                    if (drawDate != null) {
                        drawDate.setText(drawResult.drawDate);
                    }

                    // Twenty-two ball slots across three row containers. The count branches below
                    // choose which slot numbers to use. For example, the 12-value layout skips
                    // number7, so slots 1-6 and 8-13 are filled.
                    TextView number1 = (TextView)rowView.findViewById(R.id.number1);
                    TextView number2 = (TextView)rowView.findViewById(R.id.number2);
                    TextView number3 = (TextView)rowView.findViewById(R.id.number3);
                    TextView number4 = (TextView)rowView.findViewById(R.id.number4);
                    TextView number5 = (TextView)rowView.findViewById(R.id.number5);
                    TextView number6 = (TextView)rowView.findViewById(R.id.number6);
                    TextView number7 = (TextView)rowView.findViewById(R.id.number7);
                    TextView number8 = (TextView)rowView.findViewById(R.id.number8);
                    TextView number9 = (TextView)rowView.findViewById(R.id.number9);
                    TextView number10 = (TextView)rowView.findViewById(R.id.number10);
                    TextView number11 = (TextView)rowView.findViewById(R.id.number11);
                    TextView number12 = (TextView)rowView.findViewById(R.id.number12);
                    TextView number13 = (TextView)rowView.findViewById(R.id.number13);
                    TextView number14 = (TextView)rowView.findViewById(R.id.number14);
                    TextView number15 = (TextView)rowView.findViewById(R.id.number15);
                    TextView number16 = (TextView)rowView.findViewById(R.id.number16);
                    TextView number17 = (TextView)rowView.findViewById(R.id.number17);
                    TextView number18 = (TextView)rowView.findViewById(R.id.number18);
                    TextView number19 = (TextView)rowView.findViewById(R.id.number19);
                    TextView number20 = (TextView)rowView.findViewById(R.id.number20);
                    TextView number21 = (TextView)rowView.findViewById(R.id.number21);
                    TextView number22 = (TextView)rowView.findViewById(R.id.number22);
                    // drawings_row has to define every id looked up from here on, because these
                    // results are used without null checks. A missing id throws, and the catch at
                    // the end of this block then leaves the row with only its date. Only the first
                    // row container starts out visible; the count branches turn on the second and
                    // third.
                    RelativeLayout rl1 = (RelativeLayout) rowView.findViewById(R.id.RelativeLayoutNumbers1);
                    rl1.setVisibility(View.VISIBLE);
                    RelativeLayout rl2 = (RelativeLayout) rowView.findViewById(R.id.RelativeLayoutNumbers2);
                    rl2.setVisibility(View.GONE);
                    RelativeLayout rl3 = (RelativeLayout) rowView.findViewById(R.id.RelativeLayoutNumbers3);
                    rl3.setVisibility(View.GONE);
                    // Each slot starts hidden with appTextColor. Later branches turn on only the
                    // slots they fill, so unused slots stay invisible, and bonus or special
                    // styling then overrides the colour where needed.
                    number1.setVisibility(View.GONE);
                    // getContext returns the context that was given to the superclass, which is
                    // the same object held in the context field. The reset colours and the later
                    // drawable lookups therefore come from one resource set.
                    number1.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number2.setVisibility(View.GONE);
                    number2.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number3.setVisibility(View.GONE);
                    number3.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number4.setVisibility(View.GONE);
                    number4.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number5.setVisibility(View.GONE);
                    number5.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number6.setVisibility(View.GONE);
                    number6.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number7.setVisibility(View.GONE);
                    number7.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number8.setVisibility(View.GONE);
                    number8.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number9.setVisibility(View.GONE);
                    number9.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number10.setVisibility(View.GONE);
                    number10.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number11.setVisibility(View.GONE);
                    number11.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number12.setVisibility(View.GONE);
                    number12.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number13.setVisibility(View.GONE);
                    number13.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number14.setVisibility(View.GONE);
                    number14.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number15.setVisibility(View.GONE);
                    number15.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number16.setVisibility(View.GONE);
                    number16.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number17.setVisibility(View.GONE);
                    number17.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number18.setVisibility(View.GONE);
                    number18.setTextColor(getContext().getResources().getColor(R.color.appTextColor));
                    number19.setVisibility(View.GONE);
                    number19.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number20.setVisibility(View.GONE);
                    number20.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number21.setVisibility(View.GONE);
                    number21.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );
                    number22.setVisibility(View.GONE);
                    number22.setTextColor( getContext().getResources().getColor(R.color.appTextColor) );

                    // The option ball row and its seven slots start hidden. Only the labelled
                    // ball-list path further down makes them visible.
                    RelativeLayout numberOptionLayout = (RelativeLayout) rowView.findViewById(R.id.RelativeLayoutNumberOption);
                    numberOptionLayout.setVisibility(View.GONE);
                    TextView numberOption1 = (TextView)rowView.findViewById(R.id.numberOption1);
                    TextView numberOption2 = (TextView)rowView.findViewById(R.id.numberOption2);
                    TextView numberOption3 = (TextView)rowView.findViewById(R.id.numberOption3);
                    TextView numberOption4 = (TextView)rowView.findViewById(R.id.numberOption4);
                    TextView numberOption5 = (TextView)rowView.findViewById(R.id.numberOption5);
                    TextView numberOption6 = (TextView)rowView.findViewById(R.id.numberOption6);
                    TextView numberOption7 = (TextView)rowView.findViewById(R.id.numberOption7);
                    numberOption1.setVisibility(View.GONE);
                    numberOption2.setVisibility(View.GONE);
                    numberOption3.setVisibility(View.GONE);
                    numberOption4.setVisibility(View.GONE);
                    numberOption5.setVisibility(View.GONE);
                    numberOption6.setVisibility(View.GONE);
                    numberOption7.setVisibility(View.GONE);
                    // The X and Y rows are shown only by the lottoId 14 parsing of extraInfo
                    // further down. For every other game they stay hidden. Slot 0 in each row
                    // holds a heading, and slots 1-7 hold balls.
                    RelativeLayout numberOptionXLayout = (RelativeLayout) rowView.findViewById(R.id.RelativeLayoutNumberOptionX);
                    numberOptionXLayout.setVisibility(View.GONE);
                    TextView numberOptionX0 = (TextView)rowView.findViewById(R.id.numberOptionX0);
                    TextView numberOptionX1 = (TextView)rowView.findViewById(R.id.numberOptionX1);
                    TextView numberOptionX2 = (TextView)rowView.findViewById(R.id.numberOptionX2);
                    TextView numberOptionX3 = (TextView)rowView.findViewById(R.id.numberOptionX3);
                    TextView numberOptionX4 = (TextView)rowView.findViewById(R.id.numberOptionX4);
                    TextView numberOptionX5 = (TextView)rowView.findViewById(R.id.numberOptionX5);
                    TextView numberOptionX6 = (TextView)rowView.findViewById(R.id.numberOptionX6);
                    TextView numberOptionX7 = (TextView)rowView.findViewById(R.id.numberOptionX7);
                    numberOptionX0.setVisibility(View.GONE);
                    numberOptionX1.setVisibility(View.GONE);
                    numberOptionX2.setVisibility(View.GONE);
                    numberOptionX3.setVisibility(View.GONE);
                    numberOptionX4.setVisibility(View.GONE);
                    numberOptionX5.setVisibility(View.GONE);
                    numberOptionX6.setVisibility(View.GONE);
                    numberOptionX7.setVisibility(View.GONE);
                    RelativeLayout numberOptionYLayout = (RelativeLayout) rowView.findViewById(R.id.RelativeLayoutNumberOptionY);
                    numberOptionYLayout.setVisibility(View.GONE);
                    TextView numberOptionY0 = (TextView)rowView.findViewById(R.id.numberOptionY0);
                    TextView numberOptionY1 = (TextView)rowView.findViewById(R.id.numberOptionY1);
                    TextView numberOptionY2 = (TextView)rowView.findViewById(R.id.numberOptionY2);
                    TextView numberOptionY3 = (TextView)rowView.findViewById(R.id.numberOptionY3);
                    TextView numberOptionY4 = (TextView)rowView.findViewById(R.id.numberOptionY4);
                    TextView numberOptionY5 = (TextView)rowView.findViewById(R.id.numberOptionY5);
                    TextView numberOptionY6 = (TextView)rowView.findViewById(R.id.numberOptionY6);
                    TextView numberOptionY7 = (TextView)rowView.findViewById(R.id.numberOptionY7);
                    numberOptionY0.setVisibility(View.GONE);
                    numberOptionY1.setVisibility(View.GONE);
                    numberOptionY2.setVisibility(View.GONE);
                    numberOptionY3.setVisibility(View.GONE);
                    numberOptionY4.setVisibility(View.GONE);
                    numberOptionY5.setVisibility(View.GONE);
                    numberOptionY6.setVisibility(View.GONE);
                    numberOptionY7.setVisibility(View.GONE);

                    // Stays null unless the six-value bonus branch builds bonus text. It is read
                    // later both as the lottoId 5 option source and as the fallback option text.
                    String numberOptionText = null;
                    // When numbers is null, all ball layout is skipped and the row shows only the
                    // date, option, jackpot and winner-info parts.
                    if (drawResult.numbers != null) {
                        // "3-14-27" splits into ["3","14","27"]. String.split drops trailing empty
                        // strings, so "3-14-" gives two values, and an empty string gives one
                        // empty value that lands in the default branch as a blank first ball.
                        String[] numbers = drawResult.numbers.split("-");
                        // lay out the balls according to how many numbers were drawn
                        if (numbers.length == 22) {
                            // Padding frames the block of visible rows: the first row gets top
                            // padding, a middle row gets none top and bottom, and the last visible
                            // row gets bottom padding. The same pattern repeats in each multi-row
                            // branch.
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,0);
                            rl3.setVisibility(View.VISIBLE);
                            rl3.setPadding(2,0,2,2);
                            // With 22 values every slot is used in order, so numbers[i] goes to
                            // slot i+1 and all three rows are filled.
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
                            // The ball drawable is looked up by name, so a ballColor of "3" means
                            // "ball3". If no such drawable exists, getIdentifier returns 0, and
                            // setBackgroundResource(0) leaves the ball with no background.
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number1.setText(numbers[0]);
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number4.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number4.setText(numbers[3]);
                            number5.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number5.setText(numbers[4]);
                            number6.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number6.setText(numbers[5]);
                            number7.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number7.setText(numbers[6]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number8.setText(numbers[7]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number9.setText(numbers[8]);
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[9]);
                            number11.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number11.setText(numbers[10]);
                            number12.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number12.setText(numbers[11]);
                            number13.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number13.setText(numbers[12]);
                            number14.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number14.setText(numbers[13]);
                            number15.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number15.setText(numbers[14]);
                            number16.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number16.setText(numbers[15]);
                            number17.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number17.setText(numbers[16]);
                            number18.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number18.setText(numbers[17]);
                            number19.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number19.setText(numbers[18]);
                            number20.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number20.setText(numbers[19]);
                            number21.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number21.setText(numbers[20]);
                            number22.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number22.setText(numbers[21]);
                        } else if (numbers.length == 20) {
                            // With 20 values slots 14 and 15 stay hidden. The first 13 values fill
                            // slots 1-13, and the remaining seven shift to slots 16-22.
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,0);
                            rl3.setVisibility(View.VISIBLE);
                            rl3.setPadding(2,0,2,2);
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
                            number16.setVisibility(View.VISIBLE);
                            number17.setVisibility(View.VISIBLE);
                            number18.setVisibility(View.VISIBLE);
                            number19.setVisibility(View.VISIBLE);
                            number20.setVisibility(View.VISIBLE);
                            number21.setVisibility(View.VISIBLE);
                            number22.setVisibility(View.VISIBLE);
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number1.setText(numbers[0]);
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number4.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number4.setText(numbers[3]);
                            number5.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number5.setText(numbers[4]);
                            number6.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number6.setText(numbers[5]);
                            number7.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number7.setText(numbers[6]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number8.setText(numbers[7]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number9.setText(numbers[8]);
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[9]);
                            number11.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number11.setText(numbers[10]);
                            number12.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number12.setText(numbers[11]);
                            number13.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number13.setText(numbers[12]);
                            // The mapping shifts here: numbers[13] goes to number16, numbers[14]
                            // to number17, and so on up to numbers[19] in number22.
                            number16.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number16.setText(numbers[13]);
                            number17.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number17.setText(numbers[14]);
                            number18.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number18.setText(numbers[15]);
                            number19.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number19.setText(numbers[16]);
                            number20.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number20.setText(numbers[17]);
                            number21.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number21.setText(numbers[18]);
                            number22.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number22.setText(numbers[19]);
                        } else if (numbers.length == 12) {
                            // With 12 values two rows are used and slot 7 is skipped. Six values
                            // go to slots 1-6 and six to slots 8-13, so numbers[6] lands in
                            // number8.
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,2);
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
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number1.setText(numbers[0]);
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number4.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number4.setText(numbers[3]);
                            number5.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number5.setText(numbers[4]);
                            number6.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number6.setText(numbers[5]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number8.setText(numbers[6]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number9.setText(numbers[7]);
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[8]);
                            number11.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number11.setText(numbers[9]);
                            number12.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number12.setText(numbers[10]);
                            number13.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number13.setText(numbers[11]);
                        } else if (numbers.length == 11) {
                            // With 11 values slots 1-6 and 8-12 are used. The second row holds
                            // five balls, and slot 13 stays hidden.
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,2);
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
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number1.setText(numbers[0]);
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number4.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number4.setText(numbers[3]);
                            number5.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number5.setText(numbers[4]);
                            number6.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number6.setText(numbers[5]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number8.setText(numbers[6]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number9.setText(numbers[7]);
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[8]);
                            number11.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number11.setText(numbers[9]);
                            number12.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number12.setText(numbers[10]);
                        } else if (numbers.length == 10) {
                            // With 10 values each row holds five balls: slots 1-5 take
                            // numbers[0..4], slots 8-12 take numbers[5..9], and slots 6 and 7 stay
                            // hidden.
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,2);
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
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number1.setText(numbers[0]);
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number4.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number4.setText(numbers[3]);
                            number5.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number5.setText(numbers[4]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number8.setText(numbers[5]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number9.setText(numbers[6]);
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[7]);
                            number11.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number11.setText(numbers[8]);
                            number12.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number12.setText(numbers[9]);
                        } else if (numbers.length == 9) {
                            // With 9 values the first row holds five balls (slots 1-5) and the
                            // second holds four (slots 8-11).
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,2);
                            number1.setVisibility(View.VISIBLE);
                            number2.setVisibility(View.VISIBLE);
                            number3.setVisibility(View.VISIBLE);
                            number4.setVisibility(View.VISIBLE);
                            number5.setVisibility(View.VISIBLE);
                            number8.setVisibility(View.VISIBLE);
                            number9.setVisibility(View.VISIBLE);
                            number10.setVisibility(View.VISIBLE);
                            number11.setVisibility(View.VISIBLE);
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number1.setText(numbers[0]);
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number4.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number4.setText(numbers[3]);
                            number5.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number5.setText(numbers[4]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number8.setText(numbers[5]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number9.setText(numbers[6]);
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[7]);
                            number11.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number11.setText(numbers[8]);
                        } else if ((numbers.length == 8) && (config.lottoId.contentEquals("215"))) {
                            // This lottoId 215 case has to come before the plain eight-value
                            // branch, because the else-if chain takes the first match. It lays out
                            // three rows of three slots: 1-3, 8-10 and 16-18.
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,0);
                            rl3.setVisibility(View.VISIBLE);
                            rl3.setPadding(2,0,2,2);
                            number1.setVisibility(View.VISIBLE);
                            number2.setVisibility(View.VISIBLE);
                            number3.setVisibility(View.VISIBLE);
                            number8.setVisibility(View.VISIBLE);
                            number9.setVisibility(View.VISIBLE);
                            number10.setVisibility(View.VISIBLE);
                            number16.setVisibility(View.VISIBLE);
                            number17.setVisibility(View.VISIBLE);
                            number18.setVisibility(View.VISIBLE);
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number1.setText(numbers[0]);
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            // numbers[3] goes to number8, the first slot of the middle row. Slot 9
                            // is then skipped for data, so numbers[4] lands in number10.
                            number8.setText(numbers[3]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            // number9 is visible with a ball background but empty text, so the
                            // middle of the second row shows a blank ball. The eight values fill
                            // the other eight of the nine visible slots.
                            number9.setText("");
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[4]);
                            number16.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number16.setText(numbers[5]);
                            number17.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number17.setText(numbers[6]);
                            number18.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number18.setText(numbers[7]);
                        } else if (numbers.length == 8) {
                            // The plain eight-value layout uses two rows of four: slots 1-4 take
                            // numbers[0..3] and slots 8-11 take numbers[4..7].
                            rl1.setPadding(2,2,2,0);
                            rl2.setVisibility(View.VISIBLE);
                            rl2.setPadding(2,0,2,2);
                            number1.setVisibility(View.VISIBLE);
                            number2.setVisibility(View.VISIBLE);
                            number3.setVisibility(View.VISIBLE);
                            number4.setVisibility(View.VISIBLE);
                            number8.setVisibility(View.VISIBLE);
                            number9.setVisibility(View.VISIBLE);
                            number10.setVisibility(View.VISIBLE);
                            number11.setVisibility(View.VISIBLE);
                            number1.setText(numbers[0]);
                            number1.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number2.setText(numbers[1]);
                            number3.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number3.setText(numbers[2]);
                            number4.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number4.setText(numbers[3]);
                            number8.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number8.setText(numbers[4]);
                            number9.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number9.setText(numbers[5]);
                            number10.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number10.setText(numbers[6]);
                            number11.setBackgroundResource(context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName()));
                            number11.setText(numbers[7]);
                        } else {
                            // The default branch handles every count not matched above, for
                            // example 1-7, 13-19 or 21. It shows at most six values in the first
                            // row, so a seventh value is not displayed. Its single row gets
                            // padding on all four sides.
                            rl1.setPadding(2,2,2,2);
                            // A string made only of hyphens, such as "-", splits into an empty
                            // array, so this guard and the ones after it can all be false, leaving
                            // no balls visible.
                            if (numbers.length > 0) {
                                number1.setVisibility(View.VISIBLE);
                                // getIdentifier returns 0 for an unknown name, and
                                // setBackgroundResource(0) then clears the ball background, as
                                // noted for the 22-value case.
                                int bid = context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName());
                                number1.setBackgroundResource(bid);
                                number1.setText(numbers[0]);
                            }
                            if (numbers.length > 1) {
                                number2.setVisibility(View.VISIBLE);
                                int bid = context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName());
                                number2.setBackgroundResource(bid);
                                number2.setText(numbers[1]);
                            }
                            if (numbers.length > 2) {
                                number3.setVisibility(View.VISIBLE);
                                int bid = context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName());
                                number3.setBackgroundResource(bid);
                                number3.setText(numbers[2]);
                            }
                            if (numbers.length > 3) {
                                number4.setVisibility(View.VISIBLE);
                                int bid = context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName());
                                number4.setBackgroundResource(bid);
                                number4.setText(numbers[3]);
                            }
                            if (numbers.length > 4) {
                                number5.setVisibility(View.VISIBLE);
                                int bid = context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName());
                                number5.setBackgroundResource(bid);
                                number5.setText(numbers[4]);
                            }
                            if (numbers.length > 5) {
                                number6.setVisibility(View.VISIBLE);
                                int bid = context.getResources().getIdentifier("ball" + config.ballColor, "drawable", context.getPackageName());
                                number6.setBackgroundResource(bid);
                                number6.setText(numbers[5]);
                            }
                            // The bonus is shown only when extraNumber is non-empty and not "0".
                            // Its placement depends on how many main values were drawn: with 5 it
                            // takes the number6 slot, with 4 the number5 slot, and with 6 it
                            // becomes option text instead of a ball.
                            if ( (drawResult.extraNumber.length() > 0) && (drawResult.extraNumber.contentEquals("0") == false) ) {
                                // The condition above expects a non-null extraNumber. A null there
                                // throws into this block's catch, and the row keeps only the main
                                // balls set so far. With five values, the loop above leaves slot
                                // six hidden, and this branch turns it on for the bonus.
                                if (numbers.length == 5) {
                                    number6.setVisibility(View.VISIBLE);
                                    // The bonus ball uses config.extraBallColor rather than
                                    // config.ballColor, so it can look different from the main
                                    // balls. lottoId 273 forces the "ball6" drawable.
                                    String ballStyle = config.extraBallColor;
                                    // For lottoId 273 only the drawable name changes to ball6. The
                                    // light or dark text choice below still reads
                                    // config.extraBallColor.
                                    if (config.lottoId.contentEquals("273")) {
                                        ballStyle = "6";
                                    }
                                    int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                    number6.setBackgroundResource(bid);
                                    // This checks config.extraBallColor, not the local ballStyle, so
                                    // for lottoId 273 the text colour follows the configured style
                                    // even though the drawable is forced to ball6.
                                    if (config.extraBallColor.equals("1") == true) {
                                        // Style "1" gets appLightTextColor for contrast. Any other
                                        // extraBallColor keeps the default appTextColor, which is
                                        // set explicitly here because the reset colour may already
                                        // have been changed above.
                                        number6.setTextColor(context.getResources().getColor(R.color.appLightTextColor));
                                    } else {
                                        number6.setTextColor(context.getResources().getColor(R.color.appTextColor));
                                    }
                                    // The bonus is shown as it is stored in extraNumber, without
                                    // any formatting, in the slot right after the last main value.
                                    number6.setText(drawResult.extraNumber);
                                } else if (numbers.length == 4) {
                                    // With four values the bonus takes slot five, styled from
                                    // config.extraBallColor. There is no lottoId 273 override in
                                    // this branch, so 273 with four values uses its configured
                                    // bonus drawable.
                                    number5.setVisibility(View.VISIBLE);
                                    String ballStyle = config.extraBallColor;
                                    int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                    number5.setBackgroundResource(bid);
                                    if (config.extraBallColor.equals("1") == true) {
                                        number5.setTextColor(context.getResources().getColor(R.color.appLightTextColor));
                                    } else {
                                        number5.setTextColor(context.getResources().getColor(R.color.appTextColor));
                                    }
                                    number5.setText(drawResult.extraNumber);
                                } else if (numbers.length == 6) {
                                    // With an extraLabel of "Bonus" and an extraNumber of "7" this
                                    // builds "Bonus: 7". If secondExtraNumber is set and not "0",
                                    // two spaces and "secondExtraLabel: secondExtraNumber" are
                                    // appended. The result is shown in the numberOption section
                                    // further down.
                                    String bonusText = config.extraLabel + ": " + drawResult.extraNumber;
                                    // Stays empty unless secondExtraNumber is non-empty and not
                                    // "0". Like extraNumber, it is read without a null check, so a
                                    // null value throws into the catch.
                                    String secondaryText = "";
                                    if ( (drawResult.secondExtraNumber.length() > 0) && (drawResult.secondExtraNumber.contentEquals("0") == false)) {
                                        secondaryText = "  " + config.secondExtraLabel + ": " + drawResult.secondExtraNumber;
                                    }
                                    // This is the only place numberOptionText is set. It is shown
                                    // only through the option-line logic below, either for lottoId
                                    // 5 or when the draw has no numberOption of its own.
                                    numberOptionText = bonusText + secondaryText;
                                }
                            }
                            // For lottoIds 97 and 169 the first two slots are forced to ball1 with
                            // light text, overriding config.ballColor for those slots. The other
                            // slots and any bonus slot keep the styling set above.
                            if (config.lottoId.contentEquals("97") || config.lottoId.contentEquals("169")) {
                                number1.setBackgroundResource(context.getResources().getIdentifier("ball1", "drawable", context.getPackageName()));
                                number1.setTextColor(context.getResources().getColor(R.color.appLightTextColor));
                                number2.setBackgroundResource(context.getResources().getIdentifier("ball1", "drawable", context.getPackageName()));
                                number2.setTextColor(context.getResources().getColor(R.color.appLightTextColor));
                            } else if (drawResult.numbers.equals(drawResult.numberOption)
                                    && (drawResult.numbers.contains("H") || drawResult.numbers.contains("D")
                                    || drawResult.numbers.contains("S") || drawResult.numbers.contains("C"))) {

                                // Card draws are recognised only when numbers equals numberOption
                                // and the joined string contains H, D, S or C anywhere. Resource
                                // id 0 removes the ball background so the value shows as plain
                                // card text.
                                number1.setBackgroundResource(0);

                                // Card values are wider than a ball, so WRAP_CONTENT lets the text
                                // take its natural size instead of being clipped to the ball
                                // dimensions. setTextSize with a single float uses scaled pixels.
                                ViewGroup.LayoutParams params1 = number1.getLayoutParams();
                                params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number1.setLayoutParams(params1);
                                number1.setTextSize(20);

                                // This reads back the value that the default branch wrote into the
                                // slot. A slot that was not filled has empty text and passes
                                // through unchanged.
                                String numVal1 = number1.getText().toString();
                                // The red test has to run before the letters are replaced with
                                // suit symbols, because after replacement the D or H suffix no
                                // longer exists. "10H" turns red and becomes "10♥"; "QS" stays the
                                // current colour and becomes "Q♠".
                                if (numVal1.endsWith("D") || numVal1.endsWith("H"))
                                    number1.setTextColor(Color.RED);
                                numVal1 = numVal1.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠");
                                number1.setText(numVal1);

                                // Slots two to five get the same treatment as slot one: no ball
                                // background, wrapped size, 20-size text, red for diamonds and
                                // hearts, and letters swapped for suit symbols. Slot six is not
                                // touched, so a bonus shown there keeps its ball.
                                number2.setBackgroundResource(0);
                                ViewGroup.LayoutParams params2 = number2.getLayoutParams();
                                params2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number2.setLayoutParams(params2);
                                number2.setTextSize(20);

                                String numVal2 = number2.getText().toString();
                                if (numVal2.endsWith("D") || numVal2.endsWith("H"))
                                    number2.setTextColor(Color.RED);
                                numVal2 = numVal2.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠");
                                number2.setText(numVal2);

                                number3.setBackgroundResource(0);
                                ViewGroup.LayoutParams params3 = number3.getLayoutParams();
                                params3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number3.setLayoutParams(params3);
                                number3.setTextSize(20);

                                String numVal3 = number3.getText().toString();
                                if (numVal3.endsWith("D") || numVal3.endsWith("H"))
                                    number3.setTextColor(Color.RED);
                                numVal3 = numVal3.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠");
                                number3.setText(numVal3);

                                number4.setBackgroundResource(0);
                                ViewGroup.LayoutParams params4 = number4.getLayoutParams();
                                params4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number4.setLayoutParams(params4);
                                number4.setTextSize(20);

                                String numVal4 = number4.getText().toString();
                                if (numVal4.endsWith("D") || numVal4.endsWith("H"))
                                    number4.setTextColor(Color.RED);
                                numVal4 = numVal4.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠");
                                number4.setText(numVal4);

                                number5.setBackgroundResource(0);
                                ViewGroup.LayoutParams params5 = number5.getLayoutParams();
                                params5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number5.setLayoutParams(params5);
                                number5.setTextSize(20);

                                String numVal5 = number5.getText().toString();
                                if (numVal5.endsWith("D") || numVal5.endsWith("H"))
                                    number5.setTextColor(Color.RED);
                                numVal5 = numVal5.replace("D", "♦").replace("C", "♣").replace("H", "♥").replace("S", "♠");
                                number5.setText(numVal5);

                            } else if (config.lottoId.contentEquals("198")) {
                                // For lottoId 198 the first three slots become plain text with a
                                // grey superscript ordinal in front. A value of "7" in slot one
                                // renders as a small grey "1st:" followed by "7".
                                number1.setBackgroundResource(0);
                                ViewGroup.LayoutParams params1 = number1.getLayoutParams();
                                params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number1.setLayoutParams(params1);
                                number1.setTextSize(20);
                                // The value comes back from the slot as plain text, and the HTML
                                // label is then put in front of it. Html.fromHtml parses the tags
                                // into styled spans for display.
                                String numVal1 = number1.getText().toString();
                                numVal1 = "<font color=\"#999999\"><small><sup>1st:</sup></small></font> " + numVal1;
                                number1.setText(Html.fromHtml(numVal1));

                                number2.setBackgroundResource(0);
                                ViewGroup.LayoutParams params2 = number2.getLayoutParams();
                                params2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number2.setLayoutParams(params2);
                                number2.setTextSize(20);
                                String numVal2 = number2.getText().toString();
                                // The leading &nbsp; keeps a visible gap before the label; a plain
                                // leading space would be collapsed when the HTML is parsed.
                                numVal2 = "&nbsp; <font color=\"#999999\"><small><sup>2nd:</sup></small></font> " + numVal2;
                                // Slot two gets the same styling as slot one, with its own "2nd:"
                                // label after the preserved gap.
                                number2.setText(Html.fromHtml(numVal2));

                                number3.setBackgroundResource(0);
                                ViewGroup.LayoutParams params3 = number3.getLayoutParams();
                                params3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                number3.setLayoutParams(params3);
                                number3.setTextSize(20);
                                String numVal3 = number3.getText().toString();
                                // Slot three follows the same pattern with the "3rd:" label.
                                numVal3 = "&nbsp; <font color=\"#999999\"><small><sup>3rd:</sup></small></font> " + numVal3;
                                number3.setText(Html.fromHtml(numVal3));

                                // turn off auto-sizing and re-apply the fixed text size
                                number1.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                                // setTextSize has no effect while auto-sizing is enabled, so the
                                // size of 20 is applied again after auto-sizing has been switched
                                // off. The earlier calls in this branch only count if auto-sizing
                                // was already off.
                                number1.setTextSize(20);
                                number2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                                number2.setTextSize(20);
                                number3.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                                number3.setTextSize(20);

                            } else {
                                // give the first six boxes the same size as the last number box
                                ViewGroup.LayoutParams params1 = number1.getLayoutParams();
                                // number22 is hidden in the default branch, but its layout params
                                // still hold the size from the layout XML. Copying width and
                                // height over, whether they are pixel values or MATCH_PARENT or
                                // WRAP_CONTENT constants, gives slots one to six the same box.
                                // Each params object is changed in place and then set again so the
                                // view lays itself out anew.
                                ViewGroup.LayoutParams params22 = number22.getLayoutParams();
                                params1.height = params22.height;
                                params1.width = params22.width;
                                number1.setLayoutParams(params1);
                                ViewGroup.LayoutParams params9 = number2.getLayoutParams();
                                params9.height = params22.height;
                                params9.width = params22.width;
                                number2.setLayoutParams(params9);
                                ViewGroup.LayoutParams params10 = number3.getLayoutParams();
                                params10.height = params22.height;
                                params10.width = params22.width;
                                number3.setLayoutParams(params10);
                                ViewGroup.LayoutParams params11 = number4.getLayoutParams();
                                params11.height = params22.height;
                                params11.width = params22.width;
                                number4.setLayoutParams(params11);
                                ViewGroup.LayoutParams params12 = number5.getLayoutParams();
                                params12.height = params22.height;
                                params12.width = params22.width;
                                number5.setLayoutParams(params12);
                                ViewGroup.LayoutParams params13 = number6.getLayoutParams();
                                params13.height = params22.height;
                                params13.width = params22.width;
                                number6.setLayoutParams(params13);
                            }
                        }
                    }


                    // A separate catch for the option, jackpot and winner lines means a failure
                    // here leaves the ball layout above as it is. Only the lines below the failing
                    // step are skipped.
                    try {
                        // The option text view is looked up by id, and each use below checks it
                        // for null. The final else path in this chain is the one exception.
                        TextView numberOption = (TextView) rowView.findViewById(R.id.numberOption);
                        // Normally the option line is parsed from numberOption. For lottoId 5 the
                        // bonus text built above (numberOptionText) is used instead, but only when
                        // it was actually built.
                        String optionSource = drawResult.numberOption;
                        if (config.lottoId.contentEquals("5") && numberOptionText != null)
                            optionSource = numberOptionText;
                        // When optionSource is null, the else-if below can still show
                        // numberOptionText. This happens when the draw has no numberOption and the
                        // six-value bonus text was built.
                        if ((numberOption != null) && (optionSource != null)) {
                            // A value is treated as a labelled ball list only when it splits on
                            // ":" into exactly two parts. Text with no colon, or with a second
                            // colon such as "Bonus: 7  Extra: 2", is shown as plain text.
                            String[] numbers = optionSource.split(":");
                            // "BONUS BALL: 12" splits into ["BONUS BALL", " 12"]. "BONUS:" splits
                            // into a single element because the trailing empty string is dropped,
                            // so it is shown as plain text.
                            if (numbers.length == 2) {
                                // The label has to match one of these uppercase strings exactly,
                                // with no trimming before the colon. A bonus line built from a
                                // mixed-case extraLabel such as "Bonus" is therefore shown as
                                // plain text. The value part has to be non-empty, but a value of
                                // only spaces still passes.
                                if ((numbers[0].contentEquals("BONUS DRAW") || numbers[0].contentEquals("DOUBLE DRAW")
                                        || numbers[0].contentEquals("BULLSEYE") || numbers[0].contentEquals("BONUS BALL")
                                        || numbers[0].contentEquals("BONUS") || numbers[0].contentEquals("EXTRA SHOT")
                                        || numbers[0].contentEquals("+PLUS") || numbers[0].contentEquals("PLUS")
                                        || numbers[0].contentEquals("SUPERBALL") || numbers[0].contentEquals("WILD BALL")
                                        || numbers[0].contentEquals("FIREBALL") || numbers[0].contentEquals("DOUBLE PLAY")) && (numbers[1].length() > 0)) {
                                    // " 4-9" is trimmed and split into ["4","9"], giving two
                                    // option balls. A single value such as " 12" gives one.
                                    String[] numbers2 = numbers[1].trim().split("-");
                                    Integer numCount = numbers2.length;
                                    // One value gets the ball1 drawable with white text. Two or
                                    // more values switch to ball0 with black text. lottoId 286
                                    // then overrides both cases with ball4 and black text, because
                                    // it is checked last.
                                    String ballStyle = "1";
                                    int ti = Color.WHITE;
                                    if (numCount > 1) {
                                        ballStyle = "0";
                                        ti = Color.BLACK;
                                    }
                                    if (config.lottoId.contentEquals("286")) {
                                        ballStyle = "4";
                                        ti = Color.BLACK;
                                    }
                                    // The label text, without the colon, sits in numberOption at
                                    // size 13, while the values appear as balls in the option row
                                    // beside it.
                                    numberOption.setTextSize(13);
                                    numberOption.setText(numbers[0]);
                                    numberOptionLayout.setVisibility(View.VISIBLE);
                                    numberOptionLayout.setPadding(2, 2, 2, 2);
                                    // At most seven option balls are filled. Any values after the
                                    // seventh are not displayed.
                                    if (numCount > 0) {
                                        numberOption1.setVisibility(View.VISIBLE);
                                        int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                        numberOption1.setBackgroundResource(bid);
                                        numberOption1.setText(numbers2[0]);
                                        numberOption1.setTextColor(ti);
                                    }
                                    if (numCount > 1) {
                                        numberOption2.setVisibility(View.VISIBLE);
                                        int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                        numberOption2.setBackgroundResource(bid);
                                        numberOption2.setText(numbers2[1]);
                                        numberOption2.setTextColor(ti);
                                    }
                                    if (numCount > 2) {
                                        numberOption3.setVisibility(View.VISIBLE);
                                        int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                        numberOption3.setBackgroundResource(bid);
                                        numberOption3.setText(numbers2[2]);
                                        numberOption3.setTextColor(ti);
                                    }
                                    if (numCount > 3) {
                                        numberOption4.setVisibility(View.VISIBLE);
                                        int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                        numberOption4.setBackgroundResource(bid);
                                        numberOption4.setText(numbers2[3]);
                                        numberOption4.setTextColor(ti);
                                    }
                                    if (numCount > 4) {
                                        numberOption5.setVisibility(View.VISIBLE);
                                        int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                        numberOption5.setBackgroundResource(bid);
                                        numberOption5.setText(numbers2[4]);
                                        numberOption5.setTextColor(ti);
                                    }
                                    if (numCount > 5) {
                                        numberOption6.setVisibility(View.VISIBLE);
                                        int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                        numberOption6.setBackgroundResource(bid);
                                        numberOption6.setText(numbers2[5]);
                                        numberOption6.setTextColor(ti);
                                    }
                                    if (numCount > 6) {
                                        numberOption7.setVisibility(View.VISIBLE);
                                        int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                        numberOption7.setBackgroundResource(bid);
                                        numberOption7.setText(numbers2[6]);
                                        numberOption7.setTextColor(ti);
                                    }
                                } else {
                                    // A two-part value whose label is not in the list, or whose
                                    // value is empty, is shown whole as plain text, and the option
                                    // ball row stays hidden.
                                    numberOption.setText(optionSource);
                                }
                            } else {
                                numberOption.setText(optionSource);
                            }
                            // In each of the three cases above the option text view ends up
                            // visible, even when its text is the label alone.
                            numberOption.setVisibility(View.VISIBLE);
                        } else if ((numberOption != null) && (numberOptionText != null)) {
                            // This shows the built bonus text when the draw has no numberOption of
                            // its own, whatever the lottoId. For lottoId 5 the same text was
                            // already taken by the first branch.
                            numberOption.setText(numberOptionText);
                            numberOption.setVisibility(View.VISIBLE);
                        } else {
                            // This is reached when there is neither option text nor numberOption,
                            // and the option line is then hidden.
                            numberOption.setText("");
                            // The option line takes up no space when there is nothing to show.
                            numberOption.setVisibility(View.GONE);
                        }

                        // The jackpot line is shown only when the draw has a jackpot value. It is
                        // looked up with a null check, so a layout without this id skips it.
                        TextView jackpot = (TextView) rowView.findViewById(R.id.jackpot);
                        if ((jackpot != null) && (drawResult.jackpot != null)) {
                            // The jackpot string is shown as stored, with no currency or number
                            // formatting applied here.
                            String jackpotVal = drawResult.jackpot;
                            // cashValue is appended only when jackpot exists, so "$5M" and "$2M"
                            // display as "$5M / $2M". A cashValue without a jackpot is never
                            // shown.
                            if (drawResult.cashValue != null) {
                                jackpotVal = jackpotVal + " / " + drawResult.cashValue;
                            }
                            // The combined value replaces the inflated text and makes the line
                            // visible.
                            jackpot.setText(jackpotVal);
                            jackpot.setVisibility(View.VISIBLE);
                        } else if (jackpot != null) {
                            // Clearing the text as well as hiding the view keeps no leftover value
                            // on this row.
                            jackpot.setText("");
                            jackpot.setVisibility(View.GONE);
                        }

                        // winnerInfo combines up to three sources: the two winner lines, plus
                        // extraInfo for most games. It is shown only when at least one of them
                        // exists.
                        TextView winnerInfo = (TextView) rowView.findViewById(R.id.winnerInfo);
                        // This branch is entered when either winner line exists, and extraInfo is
                        // then merged below. A draw with only extraInfo uses the next else-if.
                        if ((winnerInfo != null) && ( (drawResult.winnerInfo != null) || (drawResult.winnerInfo2 != null) )) {
                            String combinedWinnerInfo = null;
                            // The two lines are joined with a newline when both exist. winnerInfo2
                            // is used only together with winnerInfo; when it is set alone,
                            // combinedWinnerInfo stays null.
                            if ( (drawResult.winnerInfo != null) && (drawResult.winnerInfo2 != null) ) {
                                combinedWinnerInfo = drawResult.winnerInfo + "\n" + drawResult.winnerInfo2;
                            } else if (drawResult.winnerInfo != null) {
                                // With only winnerInfo set, it is used alone, and extraInfo may
                                // still be appended below.
                                combinedWinnerInfo = drawResult.winnerInfo;
                            }
                            // For lottoId 14, extraInfo is never added to the text. It is parsed
                            // into two ball rows, and if its shape does not match, it is not shown
                            // on this path.
                            if ( (drawResult.extraInfo != null) && (config.lottoId.contentEquals("14") == true) ) {
                                String[] extraLines = drawResult.extraInfo.split("\n");
                                // Any other line count, or missing "MILLION" markers, skips the
                                // ball rows completely, so the X and Y rows stay hidden.
                                if (extraLines.length == 5) {
                                    if (extraLines[1].contains("MILLION 1") && extraLines[3].contains("MILLION 2")) {
                                        // Both extra rows are turned on together. Their headings
                                        // go into slot 0, and the numbers fill the slots after it.
                                        numberOptionXLayout.setVisibility(View.VISIBLE);
                                        numberOptionYLayout.setVisibility(View.VISIBLE);
                                        // The leading newline puts an empty line above the first
                                        // heading, while the second heading has none.
                                        numberOptionX0.setText("\n" + "LOTTO MILLION 1");
                                        numberOptionX0.setVisibility(View.VISIBLE);
                                        numberOptionY0.setText("LOTTO MILLION 2");
                                        numberOptionY0.setVisibility(View.VISIBLE);

                                        // "1-2-3-4-5-6" trimmed and split gives six values for the
                                        // X row. At most seven are shown, in slots X1 to X7.
                                        String[] numbers3 = extraLines[2].trim().split("-");
                                        Integer numCount = numbers3.length;
                                        // Both rows use the ball0 drawable with black text, with
                                        // no per-count or per-lottoId change here.
                                        String ballStyle = "0";
                                        int ti = Color.BLACK;
                                        numberOptionXLayout.setPadding(2, 2, 2, 2);
                                        if (numCount > 0) {
                                            numberOptionX1.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionX1.setBackgroundResource(bid);
                                            numberOptionX1.setText(numbers3[0]);
                                            numberOptionX1.setTextColor(ti);
                                        }
                                        if (numCount > 1) {
                                            numberOptionX2.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionX2.setBackgroundResource(bid);
                                            numberOptionX2.setText(numbers3[1]);
                                            numberOptionX2.setTextColor(ti);
                                        }
                                        if (numCount > 2) {
                                            numberOptionX3.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionX3.setBackgroundResource(bid);
                                            numberOptionX3.setText(numbers3[2]);
                                            numberOptionX3.setTextColor(ti);
                                        }
                                        if (numCount > 3) {
                                            numberOptionX4.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionX4.setBackgroundResource(bid);
                                            numberOptionX4.setText(numbers3[3]);
                                            numberOptionX4.setTextColor(ti);
                                        }
                                        if (numCount > 4) {
                                            numberOptionX5.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionX5.setBackgroundResource(bid);
                                            numberOptionX5.setText(numbers3[4]);
                                            numberOptionX5.setTextColor(ti);
                                        }
                                        if (numCount > 5) {
                                            numberOptionX6.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionX6.setBackgroundResource(bid);
                                            numberOptionX6.setText(numbers3[5]);
                                            numberOptionX6.setTextColor(ti);
                                        }
                                        if (numCount > 6) {
                                            numberOptionX7.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionX7.setBackgroundResource(bid);
                                            numberOptionX7.setText(numbers3[6]);
                                            numberOptionX7.setTextColor(ti);
                                        }
                                        String[] numbers4 = extraLines[4].trim().split("-");
                                        Integer numCount2 = numbers4.length;
                                        numberOptionYLayout.setPadding(2, 2, 2, 2);
                                        if (numCount2 > 0) {
                                            numberOptionY1.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionY1.setBackgroundResource(bid);
                                            numberOptionY1.setText(numbers4[0]);
                                            numberOptionY1.setTextColor(ti);
                                        }
                                        if (numCount2 > 1) {
                                            numberOptionY2.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionY2.setBackgroundResource(bid);
                                            numberOptionY2.setText(numbers4[1]);
                                            numberOptionY2.setTextColor(ti);
                                        }
                                        if (numCount2 > 2) {
                                            numberOptionY3.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionY3.setBackgroundResource(bid);
                                            numberOptionY3.setText(numbers4[2]);
                                            numberOptionY3.setTextColor(ti);
                                        }
                                        if (numCount2 > 3) {
                                            numberOptionY4.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionY4.setBackgroundResource(bid);
                                            numberOptionY4.setText(numbers4[3]);
                                            numberOptionY4.setTextColor(ti);
                                        }
                                        if (numCount2 > 4) {
                                            numberOptionY5.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionY5.setBackgroundResource(bid);
                                            numberOptionY5.setText(numbers4[4]);
                                            numberOptionY5.setTextColor(ti);
                                        }
                                        if (numCount2 > 5) {
                                            numberOptionY6.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionY6.setBackgroundResource(bid);
                                            numberOptionY6.setText(numbers4[5]);
                                            numberOptionY6.setTextColor(ti);
                                        }
                                        if (numCount2 > 6) {
                                            numberOptionY7.setVisibility(View.VISIBLE);
                                            int bid = context.getResources().getIdentifier("ball" + ballStyle, "drawable", context.getPackageName());
                                            numberOptionY7.setBackgroundResource(bid);
                                            numberOptionY7.setText(numbers4[6]);
                                            numberOptionY7.setTextColor(ti);
                                        }
                                    }
                                }
                            } else {
                                // For every game except lottoId 14, extraInfo is appended on its
                                // own line after the winner lines, or used alone if neither winner
                                // line produced text.
                                if (drawResult.extraInfo != null) {
                                    if (combinedWinnerInfo != null) {
                                        combinedWinnerInfo += "\n" + drawResult.extraInfo;
                                    } else {
                                        combinedWinnerInfo = drawResult.extraInfo;
                                    }
                                }
                            }
                            // When nothing was combined, for example when only winnerInfo2 is set,
                            // the view keeps its inflated text. The visibility below is set either
                            // way.
                            if (combinedWinnerInfo != null)
                                winnerInfo.setText(combinedWinnerInfo);
                            winnerInfo.setVisibility(View.VISIBLE);
                        }
                        else if ((winnerInfo != null) && (drawResult.extraInfo != null)) {
                            // extraInfo is shown as raw text here for any lottoId, including 14,
                            // because the ball-row parsing for 14 runs only when a winner line
                            // exists.
                            winnerInfo.setText(drawResult.extraInfo);
                            winnerInfo.setVisibility(View.VISIBLE);
                        }
                        else if (winnerInfo != null) {
                            // With no winner lines and no extraInfo, the view is removed from the
                            // layout instead of showing empty space.
                            winnerInfo.setVisibility(View.GONE);
                        }
                    }
                    catch(Throwable th2) { }

                }
                catch(Throwable th3) { }
            }

            // The row is returned after all steps, or after whichever inner catch stopped them.
            // Parts that were never reached keep their reset or inflated state.
            return rowView;
        } catch (Throwable t) { }

        // This is reached only when something outside the inner catches throws, such as inflation.
        // It hands back the recycled view, which is null when the list had none to offer.
        return convertView;
    }

}
