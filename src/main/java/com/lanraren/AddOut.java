/*
 * Screen that records one spending entry with a name, amount and description. The row is stored
 * with the kind "outmoney" so the spending query returns it. The amount must parse as a float
 * before the row is written, and the fields are cleared only after the insert call returns without
 * an exception.
 */
package com.lanraren;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Tool.Database;

public class AddOut extends Activity implements View.OnClickListener {
    private EditText etName = null;
    private EditText etMoney = null;
    private EditText etDes = null;
    private Button button = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.setContentView(R.layout.addout);

        this.findId();
    }

    private void findId() {
        button = this.findViewById(R.id.addoutButton01);
        button.setOnClickListener(this);

        etName = this.findViewById(R.id.addoutnameEditText01);

        etMoney = this.findViewById(R.id.addoutmoneyEditText01);

        etDes = this.findViewById(R.id.addoutdecripEditText01);

    }

    public void onClick(View v) {
        String name = etName.getText().toString();
        String money = etMoney.getText().toString();
        String des = etDes.getText().toString();

        // The error toast needs both fields empty. An empty amount alone still reaches the try,
        // where Float.valueOf("") throws and the number-format message shows. An empty name with a
        // valid amount is stored as is.
        if (name.equals("") && money.equals("")) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG)
                    .show();
        } else {
            try {
                Float.valueOf(money);//这里如果有异常，就抛出  
                Database db = new Database(this);
                db.insert(name, money, des, "outmoney");
                db.close();
                this.clearEt();
                Toast.makeText(this, getString(R.string.success),
                        Toast.LENGTH_LONG).show();//如果我正常运行到这里，就提示成功  
            } catch (Exception e) {
                // Only the amount is cleared, so the name and description stay for a retry.
                etMoney.setText("");//清空金额内容  
                Toast.makeText(this, getString(R.string.errorfloat),
                        Toast.LENGTH_LONG).show();//显示异常提示  
            }

        }
    }

    //清空内容
    private void clearEt() {
        etName.setText("");

        etMoney.setText("");

        etDes.setText("");


    }

}
