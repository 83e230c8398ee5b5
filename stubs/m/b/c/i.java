// Adapter: androidx.appcompat.app.AppCompatActivity (appcompat) under its shortened name.
package m.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class i extends AppCompatActivity {
}
