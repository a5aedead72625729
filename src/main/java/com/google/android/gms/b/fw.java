/*
 * Forwards each callback to the wrapped listener under another name: a() to b(), b() to d(), d()
 * to a(), while c() and a(int) keep theirs.
 */
package com.google.android.gms.b;

@od
public final class fw
  extends gn.a
{
  private final com.google.android.gms.ads.a_2 a;
  
  public fw(com.google.android.gms.ads.a_2 listener)
  {
    a = listener;
  }
  
  @Override
  public void a()
  {
    a.b();
  }
  
  @Override
  public void a(int code)
  {
    a.a(code);
  }
  
  @Override
  public void b()
  {
    a.d();
  }
  
  @Override
  public void c()
  {
    a.c();
  }
  
  @Override
  public void d()
  {
    a.a();
  }
}
