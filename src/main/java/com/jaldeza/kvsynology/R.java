package com.jaldeza.kvsynology;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int synology_blue=0x7f050010;

    public static int synology_blue_dark=0x7f050011;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background=0x7f07005a;

    public static int ic_launcher_foreground=0x7f07005b;

    public static int ic_logo_glyph=0x7f07005c;

    public static int ic_logo_glyph_mono=0x7f07005d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0c0000;

    public static int ic_launcher_round=0x7f0c0001;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f0e0001;

    public static int dashboard_menu=0x7f0e0002;

    public static int dashboard_notifications=0x7f0e0003;

    public static int dashboard_reboot=0x7f0e0004;

    public static int dashboard_refresh=0x7f0e0005;

    public static int dashboard_shutdown=0x7f0e0006;
  }

  public static final class style {
    private style() {}

    public static int Theme_KVSynology=0x7f0f0036;

    public static int Theme_KVSynology_Starting=0x7f0f0037;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f110000;

    public static int data_extraction_rules=0x7f110001;

    public static int file_paths=0x7f110002;
  }
}
