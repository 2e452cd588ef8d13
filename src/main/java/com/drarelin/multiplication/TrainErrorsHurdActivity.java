/*
 * Drills the user on previously missed arithmetic facts stored in shared preferences under
 * "errorsSet" as ";"-separated entries of the form "a op b = c". onCreate builds a numeric keypad
 * and a question label, init loads the entries into errorList, and nextQuestion shows the head of
 * that list. Keypad listeners build a typed number of up to three digits, and the return key
 * checks it against answer: a correct entry is removed, the progress bar advances and the next
 * head is shown, while a wrong one turns the text red and stays. onStop writes the remaining
 * entries back, so unsolved facts carry over to the next session.
 */
package com.drarelin.multiplication;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class TrainErrorsHurdActivity extends AppCompatActivity
{
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		// The order below matters: createViews assigns text and progressBar, init then sets the
		// bar's maximum, and nextQuestion writes into text.
		setContentView( R.layout.activity_train_hurd );
		
		sound = new SoundHelper( this, sIds );
		createViews();
		
		init();
		
		nextQuestion();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		sound.playMusic( SID.MUSIC.ordinal() );
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		sound.pauseMusic( SID.MUSIC.ordinal() );
	}
	
	@Override
	protected void onDestroy()
	{
		// Release the sound resources before the activity is torn down.
		sound.release();
		
		super.onDestroy();
	}
	
	Button[] btns = new Button[ 10 ];
	ImageButton btnBackSpace, btnReturn;
	TextView text;
	ProgressBar progressBar;
	ObjectAnimator animation;
	
	/**
	 * answer is the value the user must type; result is -1 when the product is asked and holds the
	 * product when a missing factor is asked, and inputText and cleanInput branch on result > 0.
	 */
	int number1, number2, result, answer;
	
	/**
	 * -1 means nothing has been typed yet; otherwise it holds the digits entered so far.
	 */
	int inputNumber;
	String sign;
	
	boolean answered;
	/**
	 * Set when a stored entry cannot be parsed, so saveErrorSet drops the whole stored set instead
	 * of writing it back.
	 */
	boolean cleanSet;
	
	String answerString;
	
	int green, red, blue;
	
	Random random = new Random();
	Handler handler = new Handler( Looper.getMainLooper() );
	
	SoundHelper sound;
	enum SID { MUSIC, TAP_NUMBER, TAP_DELETE, TRUE, FALSE, BACK }
	/**
	 * Sounds are played by passing SID ordinals, so this array must list the resources in the same
	 * order as the SID constants.
	 */
	Integer[] sIds = new Integer[]{
			R.raw.theme_1, R.raw.digit_enter, R.raw.tap_delete, R.raw.answer_true, R.raw.answer_false, R.raw.slide_back
	};
	
	void createViews()
	{
		green = ContextCompat.getColor( this, R.color.green );
		red = ContextCompat.getColor( this, R.color.red );
		blue = ContextCompat.getColor( this, R.color.blue );
		
		DisplayMetrics metrics = new DisplayMetricsHelper().getMetrics( this );
		
		int margin = getResources().getDimensionPixelSize( R.dimen.activity_train_horizontal_margin );
		
		int width = metrics.widthPixels - margin * 2;
		int height = metrics.heightPixels - margin * 2;
		
		RelativeLayout layout = findViewById( R.id.activity_train_hurd );
		if( layout == null )
			return;
		
		// The keypad is four rows of three buttons, each a third of the usable width wide and a
		// fifth of it tall.
		int buttonWidth = width / 3;
		int buttonHeight = width / 5;
		
		text = new TextView( this );
		text.setTextSize( TypedValue.COMPLEX_UNIT_PX, buttonHeight / 2 );
		text.setText( "9 × 9 = ?" );
		text.setGravity( Gravity.CENTER );
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT );
		params.topMargin = height / 5;
		layout.addView( text, params );
		
		for( int i = 0; i < 10; i++ )
		{
			btns[ i ] = new Button( this );
			btns[ i ].setOnClickListener( btnClick );
			
			btns[ i ].setText( String.valueOf( i ) );
			btns[ i ].setBackgroundResource( R.drawable.btn_rectangle_blue_small );
			btns[ i ].setTextColor( ContextCompat.getColor( this, R.color.white_80 ) );
			
			btns[ i ].setTextSize( TypedValue.COMPLEX_UNIT_PX, buttonHeight / 2.0F );
			btns[ i ].setTypeface( Typeface.SANS_SERIF );
			
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( buttonWidth, buttonHeight );
			lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
			
			if( i == 0 )
			{
				lp.leftMargin = buttonWidth;
				lp.bottomMargin = 0;
			}
			else
			{
				// Maps digits 1 to 9 onto three rows with 1-2-3 on top: i = 1 gives (11/3) = 3
				// rows up, i = 4 gives 8/3 = 2, i = 7 gives 5/3 = 1, and (i - 1) % 3 picks the
				// column.
				lp.bottomMargin = (12 - i) / 3 * buttonHeight;
				lp.leftMargin = (i - 1) % 3 * buttonWidth;
			}
			
			layout.addView( btns[ i ], lp );
		}
		
		btnBackSpace = new ImageButton( this );
		btnBackSpace.setBackgroundResource( R.drawable.btn_rectangle_blue_small );
		btnBackSpace.setImageResource( R.drawable.ic_backspace );
		
		// Bottom row is backspace on the left, 0 in the middle (set above) and return on the
		// right.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( buttonWidth, buttonHeight );
		lp.leftMargin = 0;
		lp.bottomMargin = 0;
		lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
		btnBackSpace.setOnClickListener( backspaceListener );
		
		layout.addView( btnBackSpace, lp );
		
		btnReturn = new ImageButton( this );
		btnReturn.setBackgroundResource( R.drawable.btn_rectangle_blue_small );
		btnReturn.setImageResource( R.drawable.ic_return );
		
		lp = new RelativeLayout.LayoutParams( buttonWidth, buttonHeight );
		lp.leftMargin = buttonWidth * 2;
		lp.bottomMargin = 0;
		lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
		btnReturn.setOnClickListener( btnReturnListener );
		
		layout.addView( btnReturn, lp );
		
		progressBar = findViewById( R.id.progressBar );
		if( progressBar != null )
			progressBar.post( () -> progressBar.setProgress( 0 ) );
	}
	
	ArrayList< String > errorList;
	
	void init()
	{
		String errorsString = getSharedPreferences( "PREFERENCES", MODE_PRIVATE ).getString( "errorsSet", null );
		
		if( errorsString == null )
		{
			// With no stored errors there is nothing to drill; errorList stays null, which
			// nextQuestion treats as finished.
			finish();
			
			return;
		}
		
		// split drops trailing empty strings, so the trailing ";" that saveErrorSet appends does
		// not create an empty entry.
		String[] strArray = errorsString.split( ";" );
		
		errorList = new ArrayList<>( Arrays.asList( strArray ) );
		
		if( progressBar != null )
			progressBar.setMax( errorList.size() * 100 );
	}
	
	void nextQuestion()
	{
		if( errorList == null || errorList.isEmpty() )
		{
			sound.play( SID.BACK.ordinal() );
			
			// The delay lets the closing sound start before the activity finishes.
			handler.postDelayed( this::finish, 500 );
			
			return;
		}
		
		answered = false;
		
		inputNumber = -1;
		
		text.setTextColor( blue );
		
		// For multiplication, r picks between asking the product (1) or the second factor (0).
		int r = random.nextInt( 2 );
		
		String[] strArray = errorList.get( 0 ).split( " " );
		
		// A well-formed entry splits into five tokens, e.g. "3 × 4 = 12" gives "3", "×", "4", "=",
		// "12"; an empty stored string yields one token and lands here.
		if( strArray.length != 5 )
		{
			finish();
			cleanSet = true;
			
			return;
		}
		
		number1 = Integer.parseInt( strArray[ 0 ] );
		number2 = Integer.parseInt( strArray[ 2 ] );
		
		sign = strArray[ 1 ];
		if( sign.equals( "×" ) )
		{
			if( r > 0 )
			{
				text.setText( number1 + " × " + number2 + " = ?" );
				
				answer = number1 * number2;
				answerString = number1 + " × " + number2 + " = " + answer;
				//noinspection ConstantConditions
				result = -1;
			}
			else
			{
				//noinspection SuspiciousNameCombination
				answer = number2;
				result = number1 * answer;
				
				text.setText( number1 + " × ? = " + result );
				
				answerString = number1 + " × " + number2 + " = " + result;
			}
		}
		else
		{
			// Non-multiplication entries take the expected value from the stored fifth token, e.g.
			// "12 ÷ 3 = 4" expects 4.
			answer = Integer.parseInt( strArray[ 4 ] );
			text.setText( number1 + " " + sign + " " + number2 + " = ?" );
			
			answerString = number1 + " " + sign + " " + number2 + " = " + answer;
		}
	}
	
	void inputText()
	{
		text.setTextColor( blue );
		
		if( sign.equals( "×" ) )
		{
			if( result > 0 )
				text.setText( number1 + " × " + inputNumber + " = " + result );
			else
				text.setText( number1 + " × " + number2 + " = " + inputNumber );
		}
		else
			text.setText( number1 + " " + sign + " " + number2 + " = " + inputNumber );
	}
	
	void cleanInput()
	{
		text.setTextColor( blue );
		
		if( sign.equals( "×" ) )
		{
			if( result > 0 )
				text.setText( number1 + " × ? = " + result );
			else
				text.setText( number1 + " × " + number2 + " = ?" );
		}
		else
			text.setText( number1 + " " + sign + " " + number2 + " = ?" );
	}
	
	void incrementProgressBar()
	{
		// Animates from the current progress to 100 more over half a second.
		animation = ObjectAnimator.ofInt( progressBar, "progress", progressBar.getProgress() + 100 );
		animation.setDuration( 500 );
		animation.setInterpolator( new LinearInterpolator() );
		animation.start();
	}
	
	Runnable nextQuestion = this::nextQuestion;
	
	View.OnClickListener btnClick = new View.OnClickListener()
	{
		@Override
		public void onClick( View v )
		{
			// The tap sound plays even when input is blocked after a correct answer.
			sound.play( SID.TAP_NUMBER.ordinal() );
			
			if( answered )
				return;
			
			int n = Integer.parseInt( ((Button)v).getText().toString() );
			
			// A leading zero is ignored, so inputNumber is never 0 and -1 stays the only empty
			// marker.
			if( n == 0 && inputNumber < 0 )
				return;
			
			// Digits are appended up to three places: typing 1, 2, 3 gives 123, and a fourth digit
			// is ignored because inputNumber is then at least 100.
			if( inputNumber < 0 )
				inputNumber = n;
			else if( inputNumber < 10 )
				inputNumber = inputNumber * 10 + n;
			else if( inputNumber < 100 )
				inputNumber = inputNumber * 10 + n;
			else
				return;
			
			inputText();
		}
	};
	
	View.OnClickListener backspaceListener = new View.OnClickListener()
	{
		@Override
		public void onClick( View view )
		{
			sound.play( SID.TAP_DELETE.ordinal() );
			
			if( inputNumber <= 0 )
				return;
			
			if( answered )
				return;
			
			// Removes the last digit, e.g. 123 becomes 12 then 1; removing the only digit returns
			// to the empty -1 state and restores the "?" prompt.
			if( inputNumber >= 10 )
			{
				inputNumber /= 10;
				
				inputText();
			}
			else
			{
				inputNumber = -1;
				
				cleanInput();
			}
		}
	};
	
	View.OnClickListener btnReturnListener = new View.OnClickListener()
	{
		@Override
		public void onClick( View view )
		{
			if( answered )
				return;
			
			// An empty entry (-1) never matches a real answer, so pressing return with nothing
			// typed counts as wrong.
			if( inputNumber == answer )
			{
				incrementProgressBar();
				
				errorList.remove( 0 );
				
				// Posted rather than called, so nextQuestion runs after this handler finishes and
				// its reset of answered comes after the true set below; until then further taps
				// are ignored.
				handler.postDelayed( nextQuestion, 0 );
				
				answered = true;
				
				sound.play( SID.TRUE.ordinal() );
			}
			else
			{
				// The entry stays at the head of errorList, so the user can retry the same fact.
				text.setTextColor( red );
				
				sound.play( SID.FALSE.ordinal() );
			}
		}
	};
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		// Saving on every stop keeps the stored set in step with the facts solved so far.
		saveErrorSet();
	}
	
	void saveErrorSet()
	{
		SharedPreferences.Editor editor = getSharedPreferences( "PREFERENCES", MODE_PRIVATE ).edit();
		
		if( errorList.isEmpty() || cleanSet )
			editor.remove( "errorsSet" );
		else
		{
			// Each entry is followed by ";", the format init splits on.
			String errors = "";
			for( String error : errorList )
				errors = errors.concat( error.concat( ";" ) );
			
			editor.putString( "errorsSet", errors );
		}
		
		editor.apply();
	}
}
