#!/usr/bin/env python3
"""Finds the largest part of src/main/java that compiles now, and why the rest doesn't.

    python3 build/fit.py [--build-dir DIR] [--out FILE] [--from FILE]

Compiles with Maven (Kotlin, then Java) in DIR (default target/fit), each round leaving out the
files that failed and every file that names one of them, until the build is green. Writes the
left-out paths to FILE (default DIR/excluded.txt; copy it to build/excluded.txt to land it) and,
for each, its own compiler errors or the left-out file it needs, to DIR/report.txt. --from starts
from a list instead of from every file.
"""
import argparse, collections, os, re, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument('--build-dir', default=None)
ap.add_argument('--out', default=None)
ap.add_argument('--from', dest='start', default=None)
ap.add_argument('--rounds', type=int, default=12)
ap.add_argument('--drop-stubs', action='store_true', help='delete stubs/ files with errors (on a snapshot)')
a = ap.parse_args()
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(base, 'src/main/java')
bdir = os.path.abspath(a.build_dir or os.path.join(base, 'target/fit'))
out = os.path.abspath(a.out or os.path.join(bdir, 'excluded.txt'))
os.makedirs(bdir, exist_ok=True)

# --- reference graph: file -> first-commit files it names (imports, same-package names) ---
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+?)(\.\*)?\s*(?:;|$| as )', re.M)
decl_re = re.compile(r'^(?:[\w@ ()"]*\s)?(?:class|interface|object|enum class|enum|annotation class|typealias|@interface)\s+(\w+)', re.M)
ident_re = re.compile(r'\b([A-Za-z_]\w*)\b')
files, cls, pkgs = {}, {}, collections.defaultdict(set)
for d, _, fs in os.walk(src):
    for f in fs:
        p = os.path.join(d, f)
        rel = os.path.relpath(p, src)
        s = open(p, encoding='utf-8', errors='replace').read()
        m = pkg_re.search(s)
        pkg = m.group(1) if m else ''
        stem = f.rsplit('.', 1)[0]
        names = set(decl_re.findall(s)) | {stem, stem + 'Kt'}
        files[rel] = (pkg, s)
        pkgs[pkg].add(rel)
        for n in names:
            cls.setdefault(pkg + '.' + n, set()).add(rel)
strip_re = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)
users = collections.defaultdict(set)
for rel, (pkg, s) in files.items():
    s = strip_re.sub(' ', s)  # names in comments and strings are no references
    refs = set()
    for q, star in imp_re.findall(s):
        if star:
            refs |= pkgs.get(q, set())
            continue
        parts = q.split('.')
        for i in range(len(parts), 0, -1):
            c = '.'.join(parts[:i])
            if c in cls:
                refs |= cls[c]
                break
        else:
            # a top-level function or property imported from a Kotlin file of that package
            head = '.'.join(parts[:-1])
            for f2 in pkgs.get(head, ()):
                if f2.endswith('.kt') and re.search(r'\b(fun|val|var)\s+(<[^>]*>\s*)?([\w.<>?]+\.)?' + re.escape(parts[-1]) + r'\b', files[f2][1]):
                    refs.add(f2)
    for n in set(ident_re.findall(s)):
        refs |= cls.get(pkg + '.' + n, set())
    refs.discard(rel)
    for r in refs:
        users[r].add(rel)

err_re = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java)):\[(\d+),(\d+)\] (.*)$')
excluded = set()
if a.start:
    excluded = {l.strip() for l in open(a.start) if l.strip()}
reason = {}
inc = os.path.join(bdir, 'included-src') + '/'
for rnd in range(1, a.rounds + 1):
    with open(out, 'w') as f:
        f.write(''.join(x + '\n' for x in sorted(excluded)))
    log = os.path.join(bdir, 'round%d.log' % rnd)
    cmd = ['mvn', '-B', '-o', '-q', 'compile', '-Dbuild.dir=' + bdir, '-Dexcluded.file=' + out]
    with open(log, 'w') as lf:
        rc = subprocess.call(cmd, cwd=base, stdout=lf, stderr=subprocess.STDOUT)
    errs = collections.defaultdict(list)
    other = []
    for line in open(log, encoding='utf-8', errors='replace'):
        m = err_re.match(line.rstrip('\n'))
        if not m:
            continue
        path = m.group(1)
        msg = '%s:%s %s' % (m.group(2), m.group(3), m.group(4))
        if path.startswith(inc):
            rel = path[len(inc):]
            if msg not in errs[rel]:
                errs[rel].append(msg)
        elif msg not in other:
            other.append(path + ':' + msg)
    # A Kotlin backend crash names the file being compiled and, often, a class whose supertype is
    # missing: both count as errors of their files.
    text = open(log, encoding='utf-8', errors='replace').read()
    for crashed in set(re.findall(r'File being compiled: (/\S+)', text)):
        if crashed.startswith(inc):
            errs[crashed[len(inc):]].append('Kotlin backend crash')
    for missing in set(re.findall(r'IR class for (\w+) not found', text)):
        for rel, (pkg, s) in files.items():
            if rel not in excluded and re.search(r'(extends|implements|:)[^{;]*\b' + missing + r'\b[^{;]*\{', s):
                errs[rel].append('has a supertype Kotlin cannot find: ' + missing)
    print('round %d: rc=%d, %d files with errors, %d left out' % (rnd, rc, len(errs), len(excluded)), flush=True)
    if other and a.drop_stubs:
        for bad in sorted({o.split(':')[0] for o in other if '/stubs/' in o}):
            print('dropped ' + bad)
            os.remove(bad)
        continue
    if other:
        print('errors outside src/main/java (fix these first):\n  ' + '\n  '.join(other[:40]))
        sys.exit(2)
    if rc == 0:
        break
    if not errs:
        print('build failed without compiler errors; see ' + log)
        sys.exit(2)
    new = set(errs)
    for r in new:
        reason[r] = ['own'] + errs[r]
    stack = list(new)
    while stack:
        x = stack.pop()
        for u in users.get(x, ()):
            if u not in excluded and u not in new:
                new.add(u)
                reason[u] = ['needs ' + x]
                stack.append(u)
    excluded |= new
with open(os.path.join(bdir, 'report.txt'), 'w') as f:
    for x in sorted(excluded):
        r = reason.get(x, ['left out from the start'])
        f.write(x + '\t' + r[0] + '\n')
        for m in r[1:12]:
            f.write('    ' + m + '\n')
print('left out: %d of %d; list: %s; report: %s' % (len(excluded), len(files), out, os.path.join(bdir, 'report.txt')))
