package d.b.b.a.a.u;

/**
 * Stand-in for the ad service's native ad: a() advertiser, b() body, c() call to action,
 * d() headline, e() icon, g() price, h() star rating, i() store; null where an asset is missing.
 */
public abstract class k {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract c_2.b_2 e();

    public abstract String g();

    public abstract Double h();

    public abstract String i();
}
