/*
 * Builds five static o instances when the class loads and exposes three of them. Four come from
 * passing a Callable to a static method of io.reactivex.f.a_2, and each Callable reads a field of
 * its own nested holder class. The fifth, d, comes from k.c().
 */
package io.reactivex.g;

import io.reactivex.d.g.j;
import io.reactivex.d.g.k;
import io.reactivex.o;

import java.util.concurrent.Callable;

public final class a_2 {
   /**
    * Each Callable reaches its object only through a holder's static field, so under Java
    * class-initialization rules that object exists only after some call() has run.
    */
   static final o a = io.reactivex.f.a_2.d(new h());
   static final o b = io.reactivex.f.a_2.a(new b_2());
   static final o c = io.reactivex.f.a_2.b(new c_2());
   static final o d = k.c();
   static final o e_3 = io.reactivex.f.a_2.c(new f());

   /**
    * Passes b through io.reactivex.f.a_2.a again on every call, while c() returns d exactly as
    * stored.
    */
   public static o a() {
      return io.reactivex.f.a_2.a(b);
   }

   public static o b() {
      return io.reactivex.f.a_2.b(c);
   }

   public static o c() {
      return d;
   }

   static final class b_2 implements Callable<o> {
      @Override
      public o call() throws Exception {
         return a();
      }

      public o a() throws Exception {
         return a_3.a;
      }
   }

   // Holder so the instance is only created on first access.
   static final class a_3 {
      static final o a = new io.reactivex.d.g.b_2();
   }

   static final class c_2 implements Callable<o> {
      @Override
      public o call() throws Exception {
         return a();
      }

      public o a() throws Exception {
         return d_2.a;
      }
   }

   static final class d_2 {
      static final o a = new io.reactivex.d.g.c_2();
   }

   static final class f implements Callable<o> {
      @Override
      public o call() throws Exception {
         return a();
      }

      public o a() throws Exception {
         return e.a;
      }
   }

   static final class e {
      static final o a = new io.reactivex.d.g.d_2();
   }

   static final class h implements Callable<o> {
      @Override
      public o call() throws Exception {
         return a();
      }

      public o a() throws Exception {
         return g.a;
      }
   }

   static final class g {
      static final o a = new j();
   }
}
