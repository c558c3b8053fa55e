// Stand-in for Glide's CircleCrop transformation (short name).
package com.bumptech.glide.load.d.a;

public class i {
}
