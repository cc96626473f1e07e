/*
 * Shows the outtotal layout and does nothing else.
 */
package com.lanraren;

import android.app.Activity;
import android.os.Bundle;

public class OutTotal extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outtotal);
		
	}
}
